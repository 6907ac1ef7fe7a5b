package app.auth

/**
 * Whether an auth server's HTTP status, with its response [body], means the session itself is
 * gone: 401 always; 400 or 403 only when the body names a refresh token or session the server
 * no longer knows.
 */
fun Int.isInvalidSession(body: String?): Boolean {
    if (this == 401) return true
    if (this != 400 && this != 403) return false
    val text = body?.lowercase() ?: return false
    return listOf("invalid_grant", "refresh_token_not_found", "session_not_found", "invalid refresh token")
        .any { it in text }
}
