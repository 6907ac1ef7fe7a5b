package actions

/**
 * An HTTP answer as MediaUtils hands it on: status, body and headers, and whether the request may
 * be retried.
 */
data class SyncResult(
    val statusCode: Int,
    val body: String?,
    val headers: Map<String, String>,
    val retryable: Boolean,
)
