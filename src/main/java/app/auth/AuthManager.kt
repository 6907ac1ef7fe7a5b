package app.auth

import com.sysalin.tv.data.local.SwitchingSuspendLambda
import com.sysalin.tv.domain.model.AuthState
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.providers.builtin.Email
import io.github.jan.supabase.auth.status.SessionStatus
import io.github.jan.supabase.exceptions.UnauthorizedRestException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The signed-in account, kept in step with the backend's session; each signed-in session is kept in [vault]
 * (AccountVault.updateSession, whose caller is in no file), so the account page can switch back to it.
 */
@Singleton
class AuthManager @Inject constructor(
    val auth: Auth,
    private val vault: AccountVault,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val _authState = MutableStateFlow<AuthState>(AuthState.Loading)
    val authState: StateFlow<AuthState> = _authState.asStateFlow()

    val isAuthenticated: Boolean
        get() = authState.value is AuthState.FullAccount

    init {
        // The first commit's collector of the backend's session status (SessionStatusCollector), which hands each
        // status to onSessionStatus.
        scope.launch { SwitchingSuspendLambda(2, this@AuthManager).invoke(this) }
    }

    fun onSessionStatus(status: SessionStatus) {
        _authState.value = when (status) {
            is SessionStatus.Authenticated -> {
                status.session.user?.let { vault.updateSession(it.id, it.email.orEmpty(), status.session.refreshToken) }
                AuthState.FullAccount(status.session.user?.id, status.session.user?.email)
            }
            is SessionStatus.NotAuthenticated -> AuthState.SignedOut
            SessionStatus.Initializing -> AuthState.Loading
            // A failed refresh (e.g. offline) keeps the session, so the state stays as it was.
            is SessionStatus.RefreshFailure -> _authState.value
        }
    }

    suspend fun signIn(email: String, password: String): Result<Unit> = runCatching {
        auth.signInWith(Email) {
            this.email = email
            this.password = password
        }
    }

    /** Makes a new session from the saved [refreshToken] (what AccountVault keeps) the current one. */
    suspend fun restoreSession(refreshToken: String): Result<Unit> = runCatching {
        auth.importSession(auth.refreshSession(refreshToken))
    }

    /**
     * True when [e] is the backend refusing an expired session and a session refresh then
     * succeeded, so the failed call can be retried once.
     */
    suspend fun recoverFromAuthError(e: Exception): Boolean {
        if (e !is UnauthorizedRestException) return false
        return runCatching { auth.refreshCurrentSession() }.isSuccess
    }
}
