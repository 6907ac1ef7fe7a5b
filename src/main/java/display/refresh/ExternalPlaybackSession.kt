package display.refresh

/**
 * An external-player launch the app waits to come back from. It is kept in the tracker's prefs as
 * well, so it outlives the process while the external player covers the app.
 */
data class ExternalPlaybackSession(
    val sessionKey: String,
    val launchedAt: Long,
)

/** What the external player was started with. */
data class ExternalLaunchInfo(
    val url: String,
    val title: String?,
)

/** The auto-next loader shown over the app between two externally played episodes. */
data class AutoNextPrompt(
    val heading: String,
    val title: String,
    val seasonEpisode: String?,
    val nextTitle: String?,
    val posterUrl: String?,
)
