/*
 * Shows an AccountLocalDataResetService entry through a composable slot. provideSession publishes
 * the entry in state, suspends until the entry's close sends on its rendezvous channel, then
 * clears the state. MutatorMutex ensures that only one session holds the slot.
 */
package app.ui.account

import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.auth.AccountState

class SessionHost(
    val content: @Composable (AccountLocalDataResetService, AccountState, () -> Unit) -> Unit,
) : SessionProvider<AccountState> {
    val mutex = MutatorMutex()
    val contextState: MutableState<AccountLocalDataResetService?> = mutableStateOf(null)

    @Composable
    fun renderContent(onDismiss: () -> Unit) {
        // Nothing is rendered while no entry is published.
        val context = contextState.value ?: return
        content(context, context.authState, onDismiss)
    }

    // Shows one entry at a time and suspends until that entry is closed.
    override suspend fun provideSession(session: AccountState) {
        val entry = AccountLocalDataResetService(session)
        // With the default priority, a new session cancels the one currently waiting before it
        // takes the slot.
        mutex.mutate {
            try {
                contextState.value = entry
                entry.acknowledgement.receive()
            } finally {
                // Runs on cancellation too, so a replaced or cancelled session never leaves its
                // entry showing.
                contextState.value = null
            }
        }
    }
}
