package app.home

/** An episode's place in its series, as ContinueWatchingResolver compares and logs it. */
data class SeasonEpisodeKey(val season: Int?, val episode: Int?) {
    fun toLogString(): String = "S${season ?: "?"}E${episode ?: "?"}"
}
