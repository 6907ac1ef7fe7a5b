package stats

/** How playback stats are gathered; callers only take the [DEFAULT] configuration. */
class PlaybackStatsConfig private constructor() {
    companion object {
        @JvmField
        val DEFAULT = PlaybackStatsConfig()
    }
}
