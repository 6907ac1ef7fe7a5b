/*
 * Validates the current auth session one caller at a time behind a mutex, remembering the last
 * token it confirmed. A missing token, or one matching the cache, is answered without a server
 * call. Otherwise the user is fetched, and if the token changed meanwhile, the verdict rests only
 * on whether a session still exists.
 */
package app.auth

import io.github.jan.supabase.auth.Auth
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

internal class AuthSessionLock(
    private val auth: Auth,
) {
    /**
     * Guards the cache so checking and updating it happen within one call at a time.
     */
    private val mutex = Mutex()

    // Last access token confirmed as valid; a matching token skips the server round trip.
    @Volatile
    private var cachedAccessToken: String? = null

    suspend fun validateSession(): AuthSessionValidationOutcome = mutex.withLock {
        // A null or blank token returns INVALID_SESSION without a network call.
        val token = auth.currentAccessTokenOrNull()?.takeIf { it.isNotBlank() }
            ?: return AuthSessionValidationOutcome(SessionStatus.INVALID_SESSION, null)

        if (token == cachedAccessToken) {
            return AuthSessionValidationOutcome(SessionStatus.VALID, null)
        }
        try {
            val user = auth.retrieveUserForCurrentSession(updateSession = false)
            // The token changed during the fetch, so the fetched user belongs to the old token and
            // only the new token is cached.
            if (auth.currentAccessTokenOrNull() != token) {
                val status = if (auth.currentSessionOrNull() != null) {
                    cachedAccessToken = auth.currentAccessTokenOrNull()
                    SessionStatus.VALID
                } else {
                    SessionStatus.INVALID_SESSION
                }
                return AuthSessionValidationOutcome(status, null)
            }
            val sessionUser = auth.currentUserOrNull()
            // Valid only when the fetched user matches the session user's id and has a non-blank
            // email.
            return if (sessionUser != null && user.id == sessionUser.id && !user.email.isNullOrBlank()) {
                cachedAccessToken = token
                AuthSessionValidationOutcome(SessionStatus.VALID, null)
            } else {
                AuthSessionValidationOutcome(SessionStatus.INVALID_SESSION, null)
            }
        } catch (cancellation: CancellationException) {
            // Rethrown so cancellation is never reported as a transient failure.
            throw cancellation
        } catch (error: Throwable) {
            // Same changed-token rule as the success path, but the error is still attached.
            if (auth.currentAccessTokenOrNull() != token) {
                val status = if (auth.currentSessionOrNull() != null) {
                    cachedAccessToken = auth.currentAccessTokenOrNull()
                    SessionStatus.VALID
                } else {
                    SessionStatus.INVALID_SESSION
                }
                return AuthSessionValidationOutcome(status, error)
            }
            // Walk the cause chain looking for an expired JWT message.
            val expired = generateSequence(error) { it.cause }
                .any { it.message?.contains("jwt expired", ignoreCase = true) == true }
            // The expired-JWT message wins first, and only Exceptions reach classifyAuthError.
            // Failures never update the cache, so the next call retries the server.
            val status = when {
                expired -> SessionStatus.EXPIRED_ACCESS_TOKEN
                error is Exception && classifyAuthError(error) == AuthErrorKind.INVALID_SESSION -> SessionStatus.INVALID_SESSION
                else -> SessionStatus.TRANSIENT_FAILURE
            }
            return AuthSessionValidationOutcome(status, error)
        }
    }
}
