package app.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthManager
import app.profile2.ProfileRepository
import app.profile2.RichflixEndpoint
import app.sync.ProfileSyncManager
import com.sysalin.tv.data.local.ProfileLockStateStore
import com.sysalin.tv.data.local.ThemeDataStore
import com.sysalin.tv.domain.model.ThemeSelection
import com.sysalin.tv.domain.model.UserProfile
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.auth.Auth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import app.auth.AccountSwitcher2
import javax.inject.Inject

/** Backs the profile selection and editing screens: the profiles, their pin lock and recommendation settings. */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val repository: ProfileRepository,
    val client: OkHttpClient,
    private val authManager: AuthManager,
    private val syncManager: ProfileSyncManager,
    /** Each profile's theme is read from its own store, for the profile cards. */
    val themeSettingsStore: ThemeDataStore,
    supabaseAuth: Auth,
    /** Switches to another saved account from the profile screen. */
    val accountSwitcher: AccountSwitcher2,
    /** Checks a profile's PIN (PinUnlockLambda). */
    val pinVerifier: ProfilePinVerifier,
    /** The profiles' lock flags; a verified PIN clears its profile's (PinUnlockLambda). */
    val profileLockStore: ProfileLockStateStore,
    /** Resolves an avatar id to its image (app.ui.MultiCaseMapper kind 18). */
    val avatarRepository: com.sysalin.tv.data.remote.supabase.AvatarRepository,
) : ViewModel() {
    /** The avatar catalog [avatarRepository] resolves ids against; nothing loads it here. */
    val avatars = MutableStateFlow<List<com.sysalin.tv.data.remote.supabase.AvatarCatalogItem>>(emptyList())

    private val endpoint = RichflixEndpoint(context, supabaseAuth, client)

    /** The profile sync, as the first commit's loadProfileBlob (app/ui/CoroutineTasks.kt) reads it. */
    val syncProfileManager: ProfileSyncManager get() = syncManager

    /** The signed-in account, switching to another saved one, adding one and signing out. */
    val accounts = ProfileAccounts(authManager, accountSwitcher, repository, viewModelScope, context)

    /** Set to [EmptyState] before app.textinput.ActionSupplier kind 7 launches its switch; nothing reads it. */
    val uiState = MutableStateFlow<Any?>(null)

    /** The profile API on the sync host; recommendation settings are read and written under it. */
    val baseUrl: String = endpoint.profileUrl

    val isSaving = MutableStateFlow(false)
    val isUpdating = MutableStateFlow(false)
    val isBusy = MutableStateFlow(false)
    val isVerifyingPin = MutableStateFlow(false)
    val loadingFlow = MutableStateFlow(false)

    /** Set while a profile is being created, so a second request is not started. */
    var creating = false

    val recommendationSettings = MutableStateFlow<RecommendationSettings?>(null)
    val recsLoadFailed = MutableStateFlow(false)

    val selectedProfileIdFlow: StateFlow<Int> = repository.activeProfileId
    val pinEnabledFlow: StateFlow<Boolean> = repository.pinLockFlow

    /** The stored pin-lock flag as the screens last saw it. */
    val pinLockEnabled = MutableStateFlow(false)

    fun isLoading(): Boolean = loadingFlow.value

    fun updatePinLock(enabled: Boolean) {
        pinLockEnabled.value = enabled
    }

    /** A linked account is a signed-in full account. */
    fun hasLinkedAccount(): Boolean = authManager.isAuthenticated

    /** A request to [url] carrying the signed-in user's access token, as the profile API expects. */
    fun requestBuilder(url: String): Request.Builder = Request.Builder()
        .url(url)
        .header("Authorization", "Bearer ${endpoint.supabaseAuth.currentAccessTokenOrNull().orEmpty()}")

    /** The profiles to choose from, as the repository holds them. */
    val profilesFlow: StateFlow<List<UserProfile>> = repository.profilesFlow

    /** Makes [profile] the active one, then calls [onSelected] on the main thread. */
    fun selectProfile(profile: UserProfile, onSelected: () -> Unit) {
        viewModelScope.launch {
            repository.setActiveProfile(profile.id)
            onSelected()
        }
    }

    /** Which profiles are locked (a verified PIN clears one's flag, a set PIN raises it). */
    val lockStatesFlow: StateFlow<Map<Int, Boolean>> =
        profileLockStore.lockStates.stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /** The profiles' stored PINs (a profile with an entry has a PIN). */
    val pinsFlow: StateFlow<Map<Int, String>> = repository.pinsFlow

    /** Checks [pin] for [profileId] (PinUnlockLambda: a right PIN clears the profile's lock), then tells [onResult]. */
    fun submitPin(pin: String, profileId: Int, onResult: PinResultCallback) {
        viewModelScope.launch { PinUnlockLambda(this@ProfileViewModel, profileId, pin, onResult).invoke(this) }
    }

    /**
     * SetPinAction's consumer: stores [pin] as [profileId]'s PIN and locks the profile. A profile that has a PIN
     * keeps it unless [currentPin] is that PIN (the PIN entry checks it first). [onDone] is told whether it was stored.
     */
    suspend fun setPinAfterOtp(profileId: Int, pin: String, currentPin: String?, onDone: (Boolean) -> Unit) {
        isSaving.value = true
        val stored = repository.setProfilePin(profileId, pin, currentPin)
        if (stored) profileLockStore.setLockState(profileId, true)
        isSaving.value = false
        onDone(stored)
    }

    /** ProfileActionEdit's consumer (app.ui.screens.ComposeLambda2 kind 2): checks [pin] for [profileId], then tells [onUnlocked]. */
    suspend fun unlockForEdit(profileId: Int, pin: String, onUnlocked: PinResultCallback) {
        isSaving.value = true
        val right = pinVerifier.verifyPin(profileId, pin).isSuccess
        isSaving.value = false
        onUnlocked.invoke(right)
    }

    /** Removes [profileId]'s PIN and lock (the edit menu's remove-PIN button, once the PIN is entered). */
    fun removePin(profileId: Int) {
        viewModelScope.launch {
            repository.removeProfilePin(profileId)
            profileLockStore.setLockState(profileId, false)
        }
    }

    /** Stores the edited [profile], then calls [onDone]. */
    fun updateProfile(profile: UserProfile, onDone: () -> Unit) {
        viewModelScope.launch {
            repository.updateProfile(profile)
            onDone()
        }
    }

    suspend fun refreshProfiles(): Result<Unit> = syncManager.refreshProfiles()

    /** Each profile's theme by profile id (ProfileEmitterLambda kind 27 keeps it); the profile cards' rings take it. */
    val profileThemes = MutableStateFlow<Map<Int, ThemeSelection>>(emptyMap())

    /** The pin lock's flag, told again at each change of the active profile (LockStateLambda kind 2 locks the others). */
    val shouldLockFlow: Flow<Boolean> = combine(pinEnabledFlow, selectedProfileIdFlow) { enabled, _ -> enabled }

    /** The group the account-import dialog picked (ScreenLambda's accountImportDialogContent); no line shows the import's work. */
    val importGroup = MutableStateFlow<app.data.SourceGroup?>(null)

    fun importFrom(@Suppress("UNUSED_PARAMETER") context: Context, group: app.data.SourceGroup) {
        importGroup.value = group
    }

    fun cancelImport() {
        importGroup.value = null
    }

    /** [entries] with [key]'s entry renamed and switched as given, moved from [fromIndex] to [toIndex] when both are in range. */
    fun updateEntry(
        @Suppress("UNUSED_PARAMETER") context: Context, entries: List<ProfileEntry>, key: String, name: String,
        enabled: Boolean, fromIndex: Int, toIndex: Int,
    ): List<ProfileEntry> {
        val updated = entries.map { if (it.key == key) it.copy(name = name, enabled = enabled) else it }.toMutableList()
        if (fromIndex in updated.indices && toIndex in updated.indices) updated.add(toIndex, updated.removeAt(fromIndex))
        return updated
    }

    init {
        // The first commit's observers: the pin-lock flag, the lock state and the profiles' themes.
        for (variant in 0..2) viewModelScope.launch { ProfileLockObserverLambda(variant, this@ProfileViewModel).invoke(this) }
    }
}
