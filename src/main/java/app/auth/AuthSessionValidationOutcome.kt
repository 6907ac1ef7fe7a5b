/*
 * Pairs a session validation status with any error behind it.
 */
package app.auth

data class AuthSessionValidationOutcome(
    val result: SessionStatus,
    val error: Throwable?
)
