/*
 * Watches the auth repository's authentication state together with its active profile id and store
 * state, passing merged emissions to collectors, and separately refreshes profiles on a fixed
 * timer.
 */
package app.auth

import app.auth.AccountSwitcher2 as AuthRepository
import app.data.IndexedLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine

class PeriodicRefreshJob(private val authRepository: AuthRepository) {
    suspend fun observeAccountState(scope: CoroutineScope) {
        // combine emits only after all three flows have produced a value, then again on each
        // change; only the auth state is forwarded, so the other two just trigger emissions.
        combine(authRepository.authManager.authState, authRepository.profileManager.activeProfileId, authRepository.state) { state, _, _ ->
            state
        }.collect(AccountStateCollector(authRepository))
    }

    suspend fun observeAuthEvents(scope: CoroutineScope) {
        // Pairs each auth state with the latest store state so the collector receives both.
        combine(authRepository.authManager.authState, authRepository.state) { state, stores ->
            state to stores
        }.collect(IndexedLambda(authRepository, 6))
    }

    // Refreshes twice, one minute apart each time.
    suspend fun refreshPeriodically() {
        val helper = authRepository.profileSyncService
        delay(60000L)
        helper.refreshProfiles()
        delay(60000L)
        helper.refreshProfiles()
    }
}
