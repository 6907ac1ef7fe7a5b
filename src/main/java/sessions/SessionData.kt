package sessions

/** A session's title, time and label (ComposeLambda kind 15). */
data class SessionData(
    val title: String? = null,
    val timeMillis: Long? = null,
    val label: String? = null,
)
