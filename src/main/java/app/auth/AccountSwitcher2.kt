package app.auth

import android.util.Log
import app.profile2.ProfileRepository
import app.sync.ProfileSyncManager
import app.sync.StartupSyncService
import com.sysalin.tv.data.local.ProfileDataStoreFactory
import com.sysalin.tv.data.local.ProfileLockStateStore
import com.sysalin.tv.domain.model.AuthState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * Switches between the accounts saved on this device. A saved session
 * is restored into [authManager], the local data is reset, and the
 * account's profile flags are synced back into the local stores.
 */
@Singleton
class AccountSwitcher2 @Inject constructor(
    val authManager: AuthManager,
    val vault: AccountVault,
    private val startupSyncService: StartupSyncService,
    val profileSyncService: ProfileSyncManager,
    val profileManager: ProfileRepository,
    private val profileLockStateStore: ProfileLockStateStore,
    private val accountLocalDataResetService: AccountLocalDataResetService,
    private val profileDataStoreFactory: ProfileDataStoreFactory,
) {

    /** User id and active profile id recorded when a switch begins. */
    var pendingSwitch: Pair<String, Int>? = null

    /** Local data captured before a switch, restored once the new account is synced. */
    private var pendingLocalData: Account? = null

    /**
     * SupervisorJob keeps one failing collector or snapshot job from cancelling the others in this
     * scope.
     */
    val scope = CoroutineScope(SupervisorJob())

    private val _state = MutableStateFlow(AccountSettings.Idle)
    val state: MutableStateFlow<AccountSettings> = _state

    /** Saved accounts for lock-screen discovery. */
    val savedAccounts: StateFlow<List<AccountState>> = vault.accounts

    private val _events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val events: MutableSharedFlow<Unit> = _events

    init {
        // Completes a pending switch once another account has signed in.
        scope.launch {
            authManager.authState.collect { authState ->
                val pending = pendingSwitch
                // Completes only a switch started by beginSwitch, and only once a user other than
                // the one recorded there has signed in.
                if (pending != null &&
                    _state.value == AccountSettings.Switching &&
                    authState is AuthState.FullAccount &&
                    authState.userId != pending.first
                ) {
                    // Passing null makes the sync use the snapshot captured in beginSwitch.
                    syncProfilesForAccount(null)
                    pendingSwitch = null
                    _state.value = AccountSettings.Idle
                }
            }
        }
        // Drops the pending-switch marker after a sign-out while idle.
        scope.launch {
            authManager.authState.collect { authState ->
                if (authState !is AuthState.FullAccount && _state.value == AccountSettings.Idle) {
                    pendingSwitch = null
                }
            }
        }
        // An added account's sign-in (IndexedLambda kind 6) and the signed-in account's saved profiles.
        scope.launch { PeriodicRefreshJob(this@AccountSwitcher2).observeAuthEvents(this) }
        scope.launch { PeriodicRefreshJob(this@AccountSwitcher2).observeAccountState(this) }
    }

    fun getCurrentUserId(): String? =
        (authManager.authState.value as? AuthState.FullAccount)?.userId

    fun beginSwitch() {
        // A call made while a switch is already running does nothing.
        if (_state.value != AccountSettings.Idle) return
        val targetUserId = getCurrentUserId()
        // This stays null when no full account is signed in.
        pendingSwitch = targetUserId?.let { it to profileManager.activeProfileId.value }
        _state.value = AccountSettings.Switching
        scope.launch {
            pendingLocalData = ProfileFlagLoader().loadProfileFlags(profileManager, profileDataStoreFactory)
            resetLocalData()
        }
    }

    /** Waits up to 20 s for [userId] to become the signed-in account. */
    private suspend fun checkSession(userId: String): Boolean =
        withTimeoutOrNull(20_000L) {
            authManager.authState.first { (it as? AuthState.FullAccount)?.userId == userId }
        } != null

    /**
     * Enables sync (up to three attempts), restores the captured local
     * data, stores the account's profile lock flags and restarts the
     * startup sync. Returns the lock flags per profile id.
     */
    suspend fun syncProfilesForAccount(localData: Account?): Map<Int, Boolean> {
        var attempt = 0
        while (attempt < 3) {
            if (profileSyncService.writeSyncFlag(enabled = true).isSuccess) break
            // Waits 1 s, 2 s, then 3 s after failed attempts, so three failures cost about 6 s.
            // The sync still continues without the flag after that.
            delay((attempt + 1) * 1000L)
            attempt++
        }

        (localData ?: pendingLocalData)?.let { AccountSwitcher(it.autoplayEnabled, it.isPinEnabled, it.isKidsMode, it.syncedStores) }
            ?.carryStoresToProfiles(profileManager, profileDataStoreFactory)
        // Cleared so a later switch cannot apply this snapshot again.
        pendingLocalData = null

        // Clearing hands back no lock flags, so the map is empty and no profile reads as flagged.
        val flags = profileSyncService.clearLocalState().map { emptyMap<Int, Boolean>() }.getOrNull() ?: emptyMap()
        profileLockStateStore.setLockStates(flags)
        startupSyncService.restart()
        return flags
    }

    /**
     * Switches to the saved account [accountId]. On success the result
     * tells whether [profileId] is flagged in the synced profile map.
     * If the saved session is rejected, the previous account is restored.
     */
    suspend fun switchToAccount(profileId: Int, accountId: String): Result<Boolean> {
        val account = vault.findAccount(accountId)
            ?: return Result.failure(IllegalStateException("Account not on this device"))

        if (_state.value == AccountSettings.Switching) {
            return Result.failure(IllegalStateException("Already switching"))
        }
        val previousId = getCurrentUserId()
        _state.value = AccountSettings.Switching
        try {
            // Captured before the reset, which would otherwise discard it.
            val localProfiles = ProfileFlagLoader().loadProfileFlags(profileManager, profileDataStoreFactory)
            resetLocalData()

            val restored = authManager.restoreSession(account.refreshToken)
            val error = restored.exceptionOrNull()
            if (error != null) {
                Log.w("AccountSwitcher", "Saved session for $accountId rejected", error)
                // The previous account is restored only if one was signed in and its session is
                // still saved.
                if (previousId != null) {
                    vault.findAccount(previousId)?.let { prev ->
                        authManager.restoreSession(prev.refreshToken)
                        checkSession(prev.userId)
                        syncProfilesForAccount(localProfiles)
                    }
                }
                _state.value = AccountSettings.Idle
                return Result.failure(error)
            }

            // A successful restore does not mean authState has already changed, so this waits for
            // the new user id.
            if (!checkSession(accountId)) {
                _state.value = AccountSettings.Idle
                return Result.failure(IllegalStateException("Sign-in did not complete"))
            }

            val flags = syncProfilesForAccount(localProfiles)

            _state.value = AccountSettings.Idle
            // A profile missing from the map counts as not flagged.
            return Result.success(flags[profileId] == true)
        } catch (t: Throwable) {
            _state.value = AccountSettings.Idle
            throw t
        }
    }

    /**
     * Completes the pending add or switch once the new account has signed in, as the auth
     * collector does for a switch: its profiles are synced from the captured snapshot, then Idle.
     */
    suspend fun completePendingSwitch() {
        syncProfilesForAccount(null)
        _state.value = AccountSettings.Idle
    }

    /** The refresh IndexedLambda kind 6 starts once an added account is in: PeriodicRefreshJob's two profile refreshes, a minute apart. */
    suspend fun periodicRefreshJob() {
        PeriodicRefreshJob(this).refreshPeriodically()
    }

    /**
     * Signs the account out as a switch leaves it: the progress saved here since the last push goes out first with
     * this account's token (the startup sync, run to its end), then its local data and sync marks are reset, so the
     * next account to sign in starts from its own and this one gets its progress back from the server.
     */
    fun signOut() {
        scope.launch {
            startupSyncService.restart()
            startupSyncService.syncJob?.join()
            resetLocalData()
            runCatching { authManager.auth.signOut() }
        }
    }

    private suspend fun resetLocalData() {
        // Startup sync is stopped before the reset and restarted only after the account's profiles
        // are synced; its marks go with the local data, so the next account's first pull asks from the start.
        startupSyncService.stop()
        accountLocalDataResetService.reset()
        startupSyncService.resetMarks()
    }
}
