package app.profile

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.auth.AccountSettings
import app.auth.AccountSwitcher2
import app.auth.AuthManager
import app.profile2.ProfileRepository
import com.richflix.tv.R
import com.sysalin.tv.domain.model.AuthState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The device's accounts as the profile screen uses them ([ProfileViewModel.accounts]): which one is signed in,
 * switching to another saved one ([sessionStore]), adding one and signing out. The work runs in [scope].
 */
class ProfileAccounts(
    private val authManager: AuthManager,
    private val switcher: AccountSwitcher2,
    private val repository: ProfileRepository,
    private val scope: CoroutineScope,
    private val context: Context,
) {
    val sessionStore = SessionStore()

    /** The last switch's failure, worded as the first commit's switch result handler words it (ComposeLambda2 kind 3). */
    val switchFailure = mutableStateOf<String?>(null)

    fun currentUserId(): String? = switcher.getCurrentUserId()

    fun signOut() {
        switcher.signOut()
    }

    /**
     * Adds another account while one is signed in: the switch begins (AccountSwitcher2.beginSwitch records the
     * signed-in account), its session leaves this device alone (the server keeps it, so a switch back works), and the
     * sign-in form shows (Adding); the added account's sign-in completes the switch. A switch still ending (a cancelled
     * add's restore) is waited for: begun during it, beginSwitch did nothing and its end took the form away.
     */
    fun addAccount() {
        scope.launch {
            switcher.state.first { it == AccountSettings.Idle }
            switcher.beginSwitch()
            authManager.auth.clearSession()
            // Adding only once the account state has left the cleared account: with it still in, the switcher's add
            // (IndexedLambda kind 6) would take it as the added one and end at once.
            authManager.authState.first { it !is AuthState.FullAccount }
            switcher.state.value = AccountSettings.Adding
        }
    }

    inner class SessionStore {
        /** Switches to the saved account [userId], keeping the active profile id. */
        fun switchUser(userId: String) {
            switchFailure.value = null
            scope.launch {
                switcher.switchToAccount(repository.activeProfileId.value, userId).onFailure {
                    switchFailure.value = context.getString(R.string.profile_account_switch_failed,
                        switcher.vault.findAccount(userId)?.label() ?: userId)
                }
            }
        }
    }
}
