package app.ui

import app.auth.AccountState
import app.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The switch StateActionLambda kind 4 launches (written from that call; the pending app/ui/CoroutineTasks.kt holds
 * the same work as its top-level `upgradeProfileSession`): switches to [account] for [profileId], refreshes the
 * profiles when that worked, and tells [onDone] whether it did.
 */
class CoroutineTasks(
    private val vm: ProfileViewModel,
    private val account: AccountState,
    private val profileId: Int,
    private val onDone: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = vm.accountSwitcher.switchToAccount(profileId, account.userId)
        if (result.isSuccess) vm.refreshProfiles()
        onDone(result.isSuccess)
    }
}
