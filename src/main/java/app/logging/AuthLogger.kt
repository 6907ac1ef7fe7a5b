package app.logging

/**
 * Worked out from its caller (app.auth.AuthRequestLambda): told of each auth response, with its
 * endpoint, operation, identifier (the request path), HTTP status, success, flattened headers, raw
 * body and content type. Nothing in the code implements it yet; the caller's logger is optional.
 */
interface AuthLogger {
    /** An auth event with its [status] and [event] name (SwitchingSuspendLambda kind 18); the other values are optional. */
    fun log(status: String, event: String, detail: String?, code: String?, extra: String?) {
    }

    fun logResponse(
        endpoint: String,
        operation: String,
        identifier: String,
        status: Int,
        success: Boolean,
        headers: Map<String, String>,
        body: String,
        contentType: String?,
    )
}
