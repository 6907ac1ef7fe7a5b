package app.privavia

/**
 * A PrivaVia call that failed: [status] is the HTTP status when the server answered, [retryAfterMs]
 * the epoch-ms time before which the call should not be repeated, [code] names a failure with no
 * answer (e.g. "transport_failure"), [message] the server's own error text.
 */
class PrivaViaRequestException(
    val status: Int? = null,
    val retryAfterMs: Long? = null,
    val code: String? = null,
    message: String? = null,
) : Exception(message ?: code ?: status?.toString()) {
    constructor(status: Int, message: String?) : this(status, null, null, message)
}
