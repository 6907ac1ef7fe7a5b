package display.refresh

/**
 * What the last playback measured and decided (stream, display and decoder capabilities, the
 * Dolby Vision handling, buffering and cache), stored as one JSON object under its field names.
 * [DEFAULT] is the empty snapshot: nothing measured yet.
 */
data class PlaybackStatsSnapshot(
    val timestampMs: Long = 0L,
    val host: String = "",
    val streamUrl: String? = null,
    val headersJson: String? = null,
    val videoBitrate: Int = 0,
    val durationMs: Long = 0L,
    val hdrCapsKnown: Boolean = false,
    val displayDv: Boolean = false,
    val displayHdr10: Boolean = false,
    val displayHdr10Plus: Boolean = false,
    val codecDv7Supported: Boolean = false,
    val dv81DecoderName: String? = null,
    val bridgeReady: Boolean = false,
    val bridgeVersion: String? = null,
    val bridgeReason: String? = null,
    val dv7ModeRequested: String = "",
    val dv7ModeEffective: String = "",
    val dv7AutoDecision: String? = null,
    val bufferEngineEnabled: Boolean = false,
    val parallelNetworkEnabled: Boolean = false,
    val vodCacheState: String = "",
    val vodCacheStats: String = "",
    val firstFrameMs: Long = 0L,
    val dv7DoviCalls: Int = 0,
    val dv7DoviSuccess: Int = 0,
    val dv7DoviSignalRewrites: Int = 0,
    val dvSourceProfile: String? = null,
    /** Epoch milliseconds; 0 when no conversion ended. */
    val dvConvertEndedAtMs: Long = 0L,
    val videoResolution: String? = null,
    val videoCodec: String? = null,
    val videoHdrType: String? = null,
    val rebufferCount: Int = 0,
    val rebufferTotalMs: Long = 0L,
    val result: String = "",
) {
    companion object {
        @JvmField
        val DEFAULT = PlaybackStatsSnapshot()
    }
}
