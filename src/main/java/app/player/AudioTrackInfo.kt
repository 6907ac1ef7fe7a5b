package app.player

/**
 * One audio track of the playing stream as the player's track list shows it. [id] is the track's
 * index among the stream's audio tracks; the optional fields are null when the stream does not
 * report them.
 */
data class AudioTrackInfo(
    val id: Int,
    val label: String,
    val language: String? = null,
    val codec: String? = null,
    val channelCount: Int? = null,
    val bitrate: Int? = null,
    val isDefault: Boolean = false,
    val isForced: Boolean = false,
    val isSelected: Boolean = false
)
