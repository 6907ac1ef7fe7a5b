package app.channels

import app.coroutines.ChannelState
import app.indicator.ScopeState
import kotlinx.coroutines.awaitCancellation

/**
 * Written from app.coroutines.SuspendTask's last kind (a name of the project's own, in no file): the run loop that
 * stays active until cancelled; no line shows what it handles meanwhile.
 */
object ChannelRunner {
    suspend fun run(scope: ScopeState, state: ChannelState): Nothing = awaitCancellation()
}
