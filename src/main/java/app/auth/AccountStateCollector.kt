package app.auth

import com.sysalin.tv.domain.model.AuthState
import kotlinx.coroutines.flow.FlowCollector

/**
 * PeriodicRefreshJob.observeAccountState's collector (in no file: written from its name and the flows it
 * collects): on each auth state, active-profile or switch change, the saved entry of the signed-in account
 * (AccountVault's AccountState) takes the profiles the device holds; not while a switch runs.
 */
class AccountStateCollector(private val switcher: AccountSwitcher2) : FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        if (value !is AuthState.FullAccount || switcher.state.value != AccountSettings.Idle) return
        val saved = switcher.vault.findAccount(value.userId ?: return) ?: return
        switcher.vault.upsertAccount(saved.copy(profiles = switcher.profileManager.profilesFlow.value))
    }
}
