package details

/** The episode header: show title, or the episode's own title when season and episode are known. */
data class DetailState(
    val title: String,
    val season: Int? = null,
    val episode: Int? = null,
    val episodeTitle: String? = null,
    val overview: String? = null,
    val dateValue: String? = null,
    val extraInfo: String? = null,
    val hideExtraInfo: Boolean = false,
)
