/*
 * Four outcomes: usable, gone, access token expired, or a passing failure.
 */
package app.auth

/** Result of AuthSessionLock.validateSession. */
enum class SessionStatus {
    VALID,
    INVALID_SESSION,
    EXPIRED_ACCESS_TOKEN,
    TRANSIENT_FAILURE,
}
