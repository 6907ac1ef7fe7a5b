package app.privavia

/**
 * A PrivaVia call that failed: [status] is the HTTP status when the server answered, [retryAfterMs]
 * the epoch-ms time before which the call should not be repeated, [code] names a failure with no
 * answer (e.g. "transport_failure").
 */
class PrivaViaRequestException(
    val status: Int? = null,
    val retryAfterMs: Long? = null,
    val code: String? = null,
) : Exception(code ?: status?.toString())
