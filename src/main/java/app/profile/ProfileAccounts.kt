package app.profile

import app.auth.AccountSwitcher2
import app.auth.AuthManager
import app.profile2.ProfileRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The device's accounts as the profile screen uses them ([ProfileViewModel.accounts]): which one is signed in,
 * switching to another saved one ([sessionStore]) and signing out. The work runs in [scope].
 */
class ProfileAccounts(
    private val authManager: AuthManager,
    private val switcher: AccountSwitcher2,
    private val repository: ProfileRepository,
    private val scope: CoroutineScope,
) {
    val sessionStore = SessionStore()

    fun currentUserId(): String? = switcher.getCurrentUserId()

    fun signOut() {
        scope.launch { authManager.auth.signOut() }
    }

    inner class SessionStore {
        /** Switches to the saved account [userId], keeping the active profile id. */
        fun switchUser(userId: String) {
            scope.launch { switcher.switchToAccount(repository.activeProfileId.value, userId) }
        }
    }
}
