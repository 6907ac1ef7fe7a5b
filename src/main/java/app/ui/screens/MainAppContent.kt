package app.ui.screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.auth.AccountSettings
import app.ui.session.ProfileSessionState
import com.sysalin.tv.domain.model.DiscoverLocation
import splash.StartupSplashController
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.UserProfile

/**
 * The content under ProfileBackgroundContent's surface, which the first commit names AppContent and holds in no
 * file, written from its one call: the values are CatalogSection's, in the order ProfileBackgroundContent hands
 * them on (its field names don't say what each holds; their positions do), with the computed splash background.
 * It shows [MainAppContent].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AppContent(
    activity: MainActivity,
    context: Context,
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
    profileSession: ProfileSessionState,
    splashBackground: SplashBackground,
    shouldShowOnboarding: State<Any?>,
    authState: State<Any?>,
    accountSwitchState: State<Any?>,
    profileSelectionHandled: State<Any?>,
    showProfileSelection: State<Any?>,
    switchError: State<Any?>,
    pendingAccountSwitch: State<Any?>,
    guestBlockedAccount: State<Any?>,
    profilePendingDelete: State<Any?>,
    mainUiPrefs: State<Any?>,
    addons: State<Any?>,
    reloadKey: MutableIntState,
    startupSelectionSkipped: State<Any?>,
    profile: UserProfile?,
    avatarUrl: String?,
    hasOtherAccounts: Boolean,
    allProfiles: State<Any?>,
    profileRefreshVersion: State<Any?>,
): (Any?, Composer, Int) -> Unit {
    val body: @Composable () -> Unit = {
        MainAppContent(
            profile, activity, mainUiPrefs as State<MainUiPrefs>, context, contentId, contentType, launchMode, videoId,
            name, poster, backdrop, logo, season, episode, episodeTitle, discoverLocation,
            shouldShowOnboarding as State<Boolean?>, authState as State<AuthState>,
            accountSwitchState as State<AccountSettings>, showProfileSelection as MutableState<Boolean>,
            addons as State<List<*>?>, avatarUrl, hasOtherAccounts, allProfiles as State<List<UserProfile>>,
            splashBackground,
        )
    }
    // The surface's content takes its box scope first; the body ignores it.
    return { _, composer, changed -> (body as (Composer, Int) -> Unit).invoke(composer, changed and 1) }
}

/**
 * The startup screen's own state (splash, profile gate, reveal flags, drawer) around StartupContent, under the
 * [splashBackground] ProfileBackgroundContent computed. The profile gate is known once
 * the onboarding flag has loaded and is on while a profile selection is asked for; a requested
 * selection leads back to the profile picker, and a picked profile ends the request. The first
 * launch's extras go on to StartupContent unchanged.
 */
@Composable
fun MainAppContent(
    profile: UserProfile?,
    activity: MainActivity,
    mainUiPrefs: State<MainUiPrefs>,
    context: Context,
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
    showProfileSelection: MutableState<Boolean>,
    addons: State<List<*>?>,
    avatarUrl: String?,
    hasOtherAccounts: Boolean,
    allProfiles: State<List<UserProfile>>,
    splashBackground: SplashBackground,
) {
    val splash = remember { StartupSplashController() }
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
