/*
 * Holds descriptive details about a stream: where it came from, its file, its video, audio and
 * subtitle properties, and the player engine.
 */
package app.player

/**
 * Every field is nullable, so any detail that isn't known can stay null.
 */
data class StreamInfoData(
    val addonName: String?,
    val addonLogo: String?,
    val streamName: String?,
    val streamDescription: String?,
    val filename: String?,
    val fileSize: Long?,
    val videoCodec: String?,
    val videoWidth: Int?,
    val videoHeight: Int?,
    val videoFrameRate: Float?,
    val videoBitrate: Int?,
    val fileBitrate: Int?,
    val audioCodec: String?,
    val audioChannels: String?,
    val audioSampleRate: Int?,
    val audioLanguage: String?,
    val subtitleName: String?,
    val subtitleCodec: String?,
    val subtitleLanguage: String?,
    val subtitleSource: String?,
    val playerEngine: String?,
)
