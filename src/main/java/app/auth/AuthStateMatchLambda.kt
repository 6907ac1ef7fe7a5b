package app.auth

import com.sysalin.tv.domain.model.AuthState

/**
 * Tells whether a state is a [AuthState.FullAccount] signed in as [userId].
 */

class AuthStateMatchLambda(private val userId: String)
    : suspend (AuthState) -> Boolean {

    /**
     * Loading and SignedOut never match. A FullAccount whose userId is null never matches either,
     * because the userId given here is non-null.
     */
    override suspend fun invoke(state: AuthState): Boolean =
        state is AuthState.FullAccount && state.userId == userId
}
