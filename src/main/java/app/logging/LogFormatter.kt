package app.logging

/**
 * Worked out from its caller (app.auth.AuthRequestLambda, which logs an auth response's body
 * through it and treats no result as an empty body).
 */
object LogFormatter {
    /** The body as it is, or null when it is blank. */
    fun formatBody(body: String): String? = body.takeIf { it.isNotBlank() }
}
