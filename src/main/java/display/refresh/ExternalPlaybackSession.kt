package display.refresh

/**
 * An external-player launch the app waits to come back from. It is kept in the tracker's prefs as
 * well, so it outlives the process while the external player covers the app.
 */
data class ExternalPlaybackSession(
    val sessionKey: String,
    val launchedAt: Long,
)
