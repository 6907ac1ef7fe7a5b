package app.ui

import app.auth.AccountState
import app.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The switch StateActionLambda kind 4 launches (written from that call): the first commit's
 * `upgradeProfileSession` (app/ui/CoroutineTasks.kt) switches to [account] for [profileId] and refreshes the
 * profiles when that worked; [onDone] is told whether it did.
 */
class CoroutineTasks(
    private val vm: ProfileViewModel,
    private val account: AccountState,
    private val profileId: Int,
    private val onDone: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        upgradeProfileSession(vm, account, profileId) { onDone(it.isSuccess) }
    }
}
