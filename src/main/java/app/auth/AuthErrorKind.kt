package app.auth

/** What classifyAuthError makes of a failed auth request. */
enum class AuthErrorKind {
    INVALID_SESSION,
    TRANSIENT_FAILURE,
}
