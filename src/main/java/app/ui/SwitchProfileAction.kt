package app.ui

import app.auth.AccountState
import app.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * MultiActionLambda's profile pick on another saved account: switches to [account] for [profileId]
 * (the view model's `AccountSwitcher2.switchToAccount`) and hands the result to [onResult].
 */
class SwitchProfileAction(
    private val viewModel: ProfileViewModel,
    private val account: AccountState,
    private val profileId: Int,
    private val onResult: (Any?) -> Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onResult(viewModel.accountSwitcher.switchToAccount(profileId, account.userId))
    }
}
