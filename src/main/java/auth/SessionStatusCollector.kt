package auth

import app.auth.AuthManager
import io.github.jan.supabase.auth.status.SessionStatus
import kotlinx.coroutines.flow.FlowCollector

/** Hands each session status of the backend to [manager] (SwitchingSuspendLambda kind 2, AuthManager's collector). */
class SessionStatusCollector(private val manager: AuthManager) : FlowCollector<SessionStatus> {
    override suspend fun emit(value: SessionStatus) {
        manager.onSessionStatus(value)
    }
}
