/*
 * Auth state: Loading, SignedOut, or FullAccount carrying a nullable user id and email.
 */
package com.sysalin.tv.domain.model

sealed class AuthState {
    data object Loading : AuthState()

    data object SignedOut : AuthState()

    data class FullAccount(
        val userId: String?,
        val email: String?,
    ) : AuthState()
}
