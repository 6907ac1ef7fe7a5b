package display.refresh

/** The auto-next loader shown over the app between two externally played episodes. */
data class AutoNextPrompt(
    val heading: String,
    val title: String,
    val seasonEpisode: String?,
    val nextTitle: String?,
    val posterUrl: String?,
    // The loader's status line and progress (androidx.lifecycle.r_2 kind 13 sets them); none until then.
    val message: String? = null,
    val progress: Float? = null,
)
