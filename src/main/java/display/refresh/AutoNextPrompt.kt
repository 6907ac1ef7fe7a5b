package display.refresh

/** The auto-next loader shown over the app between two externally played episodes. */
data class AutoNextPrompt(
    val heading: String,
    val title: String,
    val seasonEpisode: String?,
    val nextTitle: String?,
    val posterUrl: String?,
)
