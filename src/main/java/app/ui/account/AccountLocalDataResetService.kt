package app.ui.account

import app.auth.AccountState
import handle.DismissHandle
import kotlinx.coroutines.channels.Channel

class AccountLocalDataResetService(
    val authState: AccountState,
) : DismissHandle {
    /**
     * Rendezvous channel, so the trySend in close() only lands while the host is already suspended
     * in receive(); a close() at any other time is dropped.
     */
    val acknowledgement = Channel<Unit>(Channel.RENDEZVOUS)

    // Releases the host that is waiting for this entry to finish.
    override fun close() {
        acknowledgement.trySend(Unit)
    }
}
