package app.auth

/** Tells from an HTTP status and an error text whether the session is no longer valid. */
object AuthErrorPatterns {
    // Lowercase, the same markers that classifyAuthError looks for in messages.
    private val invalidSessionMarkers = listOf(
        "invalid refresh token",
        "refresh token is not valid",
        "refresh token not found",
        "refresh_token_not_found",
        "invalid_grant",
        "session not found",
        "session_not_found",
        "invalid session",
        "invalid token",
    )

    /**
     * A status, when given, must be a client error (4xx); the text must name an invalid session.
     * A null status leaves the text alone to decide.
     */
    fun matches(statusCode: Int?, text: String): Boolean {
        if (statusCode != null && statusCode !in 400..499) return false
        val lower = text.lowercase()
        return invalidSessionMarkers.any { it in lower }
    }
}
