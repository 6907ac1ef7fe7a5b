package actions

/** Sends one built HTTP call (ProgressSyncLambda kind 1) and returns its result. */
interface RequestExecutor {
    fun execute(url: String, headers: Map<String, String>, body: String?, method: String): Any?
}
