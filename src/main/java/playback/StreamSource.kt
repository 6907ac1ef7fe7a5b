package playback

/** The stream whose playback is sampled: [recordStats] keeps each sample and gives the samples so far. */
class StreamSource {
    private val history = ArrayList<PlaybackStats>()

    @Synchronized
    fun recordStats(stats: PlaybackStats?): List<PlaybackStats> {
        if (stats != null) history.add(stats)
        return history.toList()
    }
}
