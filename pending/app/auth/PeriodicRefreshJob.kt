package app.auth

import app.data.StateFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine

class PeriodicRefreshJob(private val authRepository: AuthRepository) {
    suspend fun observeAccountState(scope: CoroutineScope) {
        // Profile and store changes only re-emit the current state. Nothing emits until all three
        // flows have emitted once.
        combine(authRepository.authManager.state, authRepository.profileManager.activeProfileId, authRepository.stores) { state, _, _ ->
            state
        }.collect(AccountStateCollector(authRepository))
    }

    suspend fun observeAuthEvents(scope: CoroutineScope) {
        combine(authRepository.authManager.state, authRepository.stores) { state, stores ->
            state to stores
        }.collect(StateFlowCollector(authRepository, 6))
    }

    // Refreshes twice, one minute apart each time.
    suspend fun refreshPeriodically() {
        // Helper is read once, so both refreshes hit the same instance.
        val helper = authRepository.inputFocusHelper
        delay(60000L)
        helper.refresh()
        delay(60000L)
        helper.refresh()
    }
}
