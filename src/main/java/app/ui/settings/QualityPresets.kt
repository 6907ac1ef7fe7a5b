package app.ui.settings

/**
 * Buffer caps for the player's tuning (app.player.PlaybackTuning.applySettings), in MB like the
 * buffer sizes they stand beside: a manual buffer size is its own cap, automatic sizing without a
 * device reading takes 200 MB (the unknown-memory size of PlaybackTuning.computeBufferTargetMb).
 */
object QualityPresets {
    fun capFor(targetBufferSizeMb: Int): Int = targetBufferSizeMb

    fun defaultCap(): Int = 200

    /**
     * The cap in force: [videoCap], no more than the disk cache holds when one is set ([cacheSizeGb]
     * above 0), and no more than 50 MB for audio-only playback. [maxResolution] does not change it.
     */
    fun cacheSizeFor(videoCap: Int, @Suppress("UNUSED_PARAMETER") maxResolution: Int, cacheSizeGb: Int, audioOnly: Boolean): Int {
        var cap = videoCap
        if (cacheSizeGb > 0) cap = minOf(cap, cacheSizeGb * 1024)
        if (audioOnly) cap = minOf(cap, 50)
        return cap
    }
}
