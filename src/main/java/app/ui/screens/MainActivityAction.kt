/*
 * Activity callback in which mode 0 settles an account switcher left in the Adding state, and any
 * other mode launches a task in the activity's lifecycle scope.
 */
package app.ui.screens

import androidx.lifecycle.lifecycleScope
import app.account.AccountLambda
import app.account.SuspendTaskLambda
import app.auth.AccountSettings
import com.sysalin.tv.MainActivity
import kotlinx.coroutines.launch

class MainActivityAction(
    private val activity: MainActivity,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        if (mode == 0) {
            val switcher = activity.accountSwitcher
            val mutStateFlow = switcher.state
            if (mutStateFlow.value == AccountSettings.Adding) {
                val pending = switcher.pendingSwitch
                // The pending switch is read and then cleared before it is used, so it is consumed
                // only once; with none waiting, the state falls back to Idle.
                switcher.pendingSwitch = null
                if (pending == null) {
                    mutStateFlow.value = AccountSettings.Idle
                } else {
                    switcher.scope.launch(block = AccountLambda(29, switcher, pending))
                }
            }
        } else {
            activity.lifecycleScope.launch(block = SuspendTaskLambda(7, activity))
        }
    }
}
