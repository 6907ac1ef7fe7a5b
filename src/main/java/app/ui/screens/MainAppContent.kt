package app.ui.screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.auth.AccountSettings
import app.auth.AccountState
import app.ui.session.ProfileSessionState
import com.sysalin.tv.domain.model.DiscoverLocation
import splash.StartupSplashController
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.UserProfile

/**
 * The shell CatalogSection hands its state to: it keeps the startup screen's own state (splash,
 * profile gate, reveal flags, drawer) and shows StartupContent. The profile gate is known once
 * the onboarding flag has loaded and is on while a profile selection is asked for; a requested
 * selection leads back to the profile picker, and a picked profile ends the request. The first
 * launch's extras go on to StartupContent unchanged.
 */
@Composable
fun MainAppContent(
    profile: UserProfile?,
    activity: MainActivity,
    profileSession: ProfileSessionState,
    mainUiPrefs: State<MainUiPrefs>,
    context: Context,
    activeProfileId: State<Int>,
    switchError: MutableState<String?>,
    pendingAccountSwitch: MutableState<AccountState?>,
    guestBlockedAccount: MutableState<AccountState?>,
    profilePendingDelete: MutableState<UserProfile?>,
    profileRefreshVersion: State<Int>,
    contentId: String?,
    contentType: String?,
    launchMode: String?,
    videoId: String?,
    name: String?,
    poster: String?,
    backdrop: String?,
    logo: String?,
    season: Int?,
    episode: Int?,
    episodeTitle: String?,
    discoverLocation: DiscoverLocation?,
    shouldShowOnboarding: State<Boolean?>,
    authState: State<AuthState>,
    accountSwitchState: State<AccountSettings>,
    profileSelectionHandled: MutableState<Boolean>,
    showProfileSelection: MutableState<Boolean>,
    addons: State<List<*>?>,
    reloadKey: MutableIntState,
    startupSelectionSkipped: MutableState<Boolean>,
    avatarUrl: String?,
    hasOtherAccounts: Boolean,
    allProfiles: State<List<UserProfile>>,
) {
    val splash = remember { StartupSplashController() }
    val splashBackground = remember(profile) {
        SplashBackground(profileColorHex = profile?.avatarColorHex, backgroundUrl = profile?.profileBackgroundUrl)
    }
    val splashVisible = remember { mutableStateOf(true) }
    // StartupContent reads the auth state through a MutableState; it follows the collected one.
    val currentAuthState = remember { mutableStateOf(authState.value) }
    currentAuthState.value = authState.value
    val isProfileGateEnabled = remember { mutableStateOf<Boolean?>(null) }
    LaunchedEffect(shouldShowOnboarding.value, showProfileSelection.value) {
        if (shouldShowOnboarding.value != null) {
            isProfileGateEnabled.value = showProfileSelection.value
        }
    }
    val isProfileSelected = remember { mutableStateOf(!showProfileSelection.value) }
    LaunchedEffect(showProfileSelection.value) {
        if (showProfileSelection.value) isProfileSelected.value = false
    }
    LaunchedEffect(isProfileSelected.value) {
        if (isProfileSelected.value) showProfileSelection.value = false
    }
    val isAutoSelectingProfile = remember { mutableStateOf(false) }
    val revealHome = remember { mutableStateOf(false) }
    val revealSidebar = remember { mutableStateOf(false) }
    val revealContent = remember { mutableStateOf(false) }
    val revealOverlay = remember { mutableStateOf(false) }
    val drawerFocusIndex = remember { mutableIntStateOf(0) }
    val isDrawerOpen = remember { mutableStateOf(false) }
    StartupContent(
        activity, context, contentId, contentType, launchMode, videoId, name, poster, backdrop, logo, season, episode,
        episodeTitle, discoverLocation, splash, splashBackground, isProfileGateEnabled, currentAuthState,
        accountSwitchState, isProfileSelected, isAutoSelectingProfile, revealHome, revealSidebar, revealContent,
        revealOverlay, mainUiPrefs, addons, drawerFocusIndex, isDrawerOpen, profile, avatarUrl, hasOtherAccounts,
        allProfiles, splashVisible,
    )
}
