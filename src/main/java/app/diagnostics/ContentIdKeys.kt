package app.diagnostics

/** Worked out from its one caller (ContinueWatchingResolver's log line): the content id as logs show it. */
object ContentIdKeys {
    fun logKey(contentId: String): String = contentId
}
