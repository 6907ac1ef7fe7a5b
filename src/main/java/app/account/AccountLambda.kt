package app.account

import app.auth.AccountSwitcher2
import kotlinx.coroutines.CoroutineScope

/**
 * Merged account task. [kind] 29 (MainActivityAction, once the account being added has signed
 * in): the switch recorded in [pending] (the previous user id and profile id) completes as a
 * switch does, the new account's profiles synced from the snapshot taken when it began, and the
 * switcher goes back to Idle.
 */
class AccountLambda(
    private val kind: Int,
    private val target: Any?,
    private val pending: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> {
                val switcher = target as AccountSwitcher2
                pending as Pair<*, *>
                switcher.completePendingSwitch()
            }
        }
    }
}
