package app.setup

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AccountSwitcher2
import app.auth.AuthManager
import app.catalog.AddonRepository
import app.catalog.LibraryRepository
import app.sync.ProfileSyncManager
import com.sysalin.tv.domain.model.ServerConfiguration
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.setup.signIn as signInSuspending
import javax.inject.Inject
import repository.WatchProgressRepository

/** Backs the account screen (AuthScreen): the sign-in state, the account's counts and its login options. */
@HiltViewModel
class AccountViewModel @Inject constructor(
    val authManager: AuthManager,
    private val configuration: ServerConfiguration,
    private val profileSyncManager: ProfileSyncManager,
    private val switcher: AccountSwitcher2,
    addons: AddonRepository,
    library: LibraryRepository,
    watchProgress: WatchProgressRepository,
) : ViewModel() {
    internal val _state = MutableStateFlow(
        AccountUiState(
            authState = authManager.authState.value,
            isLoading = false,
            isStatsLoading = false,
            error = null,
            linkedDevices = emptyList(),
            effectiveOwnerId = null,
            connectedStats = null,
            syncOverview = null,
            isSyncOverviewLoading = false,
            qrLoginCode = null,
            qrLoginUserCode = null,
            qrLoginUrl = null,
            qrLoginVerificationUri = null,
            qrLoginNonce = null,
            qrLoginBitmap = null,
            qrLoginStatus = null,
            qrLoginExpiresAtMillis = null,
            qrLoginPollIntervalSeconds = 0,
        ),
    )
    val uiState: StateFlow<AccountUiState> = _state.asStateFlow()

    init {
        // The screen follows the auth manager's state.
        viewModelScope.launch {
            authManager.authState.collect { authState -> _state.update { it.copy(authState = authState) } }
        }
        // The counts the page shows for the signed-in account (AccountStatsRow): its installed addons, library items
        // and watch progress on this device; no plugin is held (PluginManager has no members).
        viewModelScope.launch {
            combine(addons.installedAddons, library.changes, watchProgress.progressFlow()) { a, l, p -> AccountStats(a.size, 0, l.size, p.size) }
                .collect { stats -> _state.update { it.copy(connectedStats = stats) } }
        }
    }

    /** The server offers no TV (QR) login, so the screen signs in with e-mail and password. */
    fun isEmailLogin(): Boolean = !configuration.capabilities.tvLogin

    /** Pulls the signed-in account's profiles from the server. */
    suspend fun pullRemoteData(): Result<Unit> = profileSyncManager.refreshProfiles()

    /**
     * Starts the TV (QR) login. No request format of the server's tv-login function is in the
     * sources, so no login code is asked for: the login points at the server's link page
     * (tvLoginWebUrl), where the account is linked, and the code fields stay empty.
     */
    fun startQrLogin() {
        _state.update { it.copy(qrLoginUrl = configuration.tvLoginWebUrl, qrLoginStatus = null) }
    }

    /**
     * Signs in with e-mail and password (the sign-in form's submit): runs the first commit's
     * suspending signIn (SuspendTask.kt), which pulls the account's profiles after a sign-in (a
     * failed pull does not undo it) and shows a failed sign-in's message.
     */
    fun signIn(email: String, password: String) {
        viewModelScope.launch { signInSuspending(email, password) }
    }

    /** Clears the account from this device (the reset dialog's confirm): signs out as a switch leaves it (AccountSwitcher2.signOut). */
    fun clear() {
        switcher.signOut()
    }

    /** Finishes a login once the account is connected: pulls the account's profiles. */
    suspend fun completeLogin() {
        pullRemoteData()
    }

    companion object {
        /**
         * Worked out from its caller (the suspending signIn calls it once the profiles are pulled):
         * the caller shows no work beyond the sign-in and the pull, so it only logs.
         */
        fun onSignedIn(viewModel: AccountViewModel) {
            Log.d("AccountViewModel", "signed in")
        }
    }
}
