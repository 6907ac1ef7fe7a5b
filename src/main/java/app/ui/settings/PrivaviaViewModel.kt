/*
 * Drives the PrivaVia device authorization for the active profile. uiState combines the credential
 * store's state, the sync state, local pending and message state, and the profile id. startSync
 * launches authorize on the IO dispatcher once its guards pass. It publishes the pending scope
 * first and the resulting message afterwards. A profile change cancels the running jobs and resets
 * the local state.
 */
package app.ui.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.privavia.ApiError
import app.privavia.PrivaViaCredentialStore
import app.privavia.PrivaviaStatus
import app.privavia.LibraryOrderStore
import app.privavia.SyncMutexOwner
import app.profile2.ProfileRepository
import com.richflix.tv.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
internal class PrivaviaViewModel @Inject constructor(
    private val auth: SyncMutexOwner,
    authStore: PrivaViaCredentialStore,
    sync: LibraryOrderStore,
    private val profiles: ProfileRepository,
    @param:ApplicationContext private val context: Context
) : ViewModel() {

    private val authStore: PrivaViaCredentialStore = authStore

    val sync: LibraryOrderStore = sync

    /**
     * Holds the authorize coroutine, and startSync refuses to start while it is active.
     */
    private var pollJob: Job? = null
    private var retryJob: Job? = null
    /**
     * Carries only pendingScope and authMessage, and uiState merges them with the other sources.
     */
    private val mutableUiState = MutableStateFlow(PrivaviaUiState())
    /**
     * This is recomputed whenever any of the four sources emits, and hasClientId is read again
     * from auth.config each time. With Eagerly, collection starts at construction and lasts until
     * viewModelScope ends.
     */
    val uiState: StateFlow<HomeUiState2> = combine(
        authStore.publicState,
        sync.stateFlow,
        mutableUiState,
        profiles.activeProfileId,
        { authState, sync, state, profileId ->
            HomeUiState2(
                profileId = profileId,
                isConnected = authState.isConnected,
                syncState = sync,
                pendingScope = state.pendingScope,
                authMessage = state.authMessage,
                hasClientId = auth.config.clientId.isNotBlank()
            )
        }
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = HomeUiState2(
            false,
            null,
            null,
            auth.config.clientId.isNotBlank(),
            false,
            false,
            false,
            null,
            null
        )
    )

    /** PrivaVia's sync settings (CatalogCallbacks mode 2 sets the mode). */
    val settings = PrivaviaSyncSettings()

    /** The code of the authorization under way (SyncMutexOwner.authorize publishes it). */
    val deviceCode = auth.deviceCode

    init {
        // Captures the current id, so a first collected value equal to it triggers no reset.
        var previousProfileId = profiles.activeProfileId.value
        viewModelScope.launch {
            profiles.activeProfileId.collect { profileId ->
                if (profileId != previousProfileId) {
                    previousProfileId = profileId
                    pollJob?.cancel()
                    retryJob?.cancel()
                    // Clears any pending scope and message, so the new profile's uiState starts
                    // without them.
                    mutableUiState.value = PrivaviaUiState()
                }
            }
        }
    }

    /**
     * This when has no else branch, so a new ApiError case will not compile until it is mapped
     * here.
     */
    fun privaviaErrorMessage(error: ApiError): String =
        when (error) {
            ApiError.MissingClientId -> context.getString(R.string.privavia_missing_client)
            ApiError.InvalidResponse -> context.getString(R.string.privavia_invalid_response)
            ApiError.InsufficientScope -> context.getString(R.string.privavia_insufficient_scope)
            ApiError.ExpiredCode -> context.getString(R.string.privavia_code_expired)
            ApiError.AccessDenied -> context.getString(R.string.privavia_access_denied)
            ApiError.InvalidAuthorization -> context.getString(R.string.privavia_authorization_revoked)
        }

    fun privaviaStatusMessage(status: PrivaviaStatus): String =
        when (status) {
            PrivaviaStatus.UNAVAILABLE -> context.getString(R.string.privavia_unavailable)
            // Shares its string with ApiError.InvalidResponse, just as INVALID_AUTHORIZATION
            // shares the revoked string.
            PrivaviaStatus.INVALID_RESPONSE -> context.getString(R.string.privavia_invalid_response)
            PrivaviaStatus.RATE_LIMITED -> context.getString(R.string.privavia_rate_limited)
            PrivaviaStatus.INVALID_AUTHORIZATION -> context.getString(R.string.privavia_authorization_revoked)
        }

    fun startSync() {
        // Does nothing while a job is active, when the stored scope belongs to another profile, or
        // when the account is already connected.
        if (pollJob?.isActive == true || retryJob?.isActive == true) return
        val scope = authStore.currentScope()
        if (scope.profileId != profiles.activeProfileId.value) return
        if (authStore.publicState.value.isConnected) return
        // The pending scope is published before the launch, so the UI shows it at once.
        mutableUiState.value = PrivaviaUiState(pendingScope = scope, authMessage = null)
        pollJob = viewModelScope.launch(Dispatchers.IO) {
            val error = auth.authorize(scope)
            // Replaces the whole state, which clears pendingScope. The message is null when
            // authorize returns no error.
            mutableUiState.value = PrivaviaUiState(authMessage = error?.let(::privaviaErrorMessage))
        }
    }
}
