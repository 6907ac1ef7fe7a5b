/*
 * Builds the top-level screen for a profile-based session: it gathers auth, profile,
 * account-switcher, member-access and preference flows from the activity as Compose state, decides
 * whether the startup profile-selection prompt opens, and hands everything to
 * ProfileBackgroundContent inside an AppThemeProvider built from the merged preferences. Auth
 * notices, the startup gate, selection overrides and the avatar catalog are handled by activity
 * methods launched as effects, which write back into the state holders created here. The session
 * object, the merged preference flow and the addon list are keyed on the active profile id and
 * reloadKey, so changing either rebuilds them.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import app.auth.AccountState
import app.catalog.AddonRepository
import app.ui.session.ProfileSessionState
import app.ui.theme.AppThemeProvider
import com.sysalin.tv.MainActivity
import com.sysalin.tv.data.remote.supabase.AvatarCatalogItem
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.CosmeticEntitlement
import com.sysalin.tv.domain.model.UserProfile
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * The text and size parameters are not read here; they are only forwarded unchanged to
 * ProfileBackgroundContent together with the state holders.
 */
@Composable
fun CatalogSection(
    activity: MainActivity,
    sessionKey: String?,
    tagline: String?,
    headline: String?,
    subtitleText: String?,
    footerText: String?,
    helpText: String?,
    badgeLabel: String?,
    hint: String?,
    maxWidth: Int?,
    minHeight: Int?,
    label: String?
) {
    // Saveable, so after a configuration change the prompt is still marked handled and does not
    // open again.
    val profileSelectionHandled = rememberSaveable { mutableStateOf(false) }
    // Incrementing this counter rebuilds profileSession, mainUiPrefsFlow and the addons
    // collection; it is passed down so the content can request a reload.
    val reloadKey = remember { mutableIntStateOf(0) }
    val showProfileSelection = remember { mutableStateOf(false) }
    val switchError = remember { mutableStateOf<String?>(null) }
    val pendingAccountSwitch = remember { mutableStateOf<AccountState?>(null) }
    val guestBlockedAccount = remember { mutableStateOf<AccountState?>(null) }
    val profilePendingDelete = remember { mutableStateOf<UserProfile?>(null) }
    val showNoticeDialog = remember { mutableStateOf(false) }

    // Inverted so true means onboarding is still needed; the value stays null until the store
    // first emits.
    val shouldShowOnboarding = remember(activity.onboardingDataStore) {
        activity.onboardingDataStore.onboardingCompleted.map { !it }
    }.collectAsState(initial = null)
    val authState = activity.authManager.authState.collectAsState()
    val context = LocalContext.current

    // Keyed on the notice store and context, so it runs on entering composition and again only if
    // either changes.
    LaunchedEffect(activity.authSessionNoticeDataStore, context) {
        activity.showAuthSessionNotices(context)
    }

    // The State objects themselves are passed, so resolveStartupGate reads current values and is
    // given showNoticeDialog to write.
    LaunchedEffect(shouldShowOnboarding.value, authState.value) {
        activity.resolveStartupGate(shouldShowOnboarding, authState, showNoticeDialog)
    }

    val activeProfileId = activity.profileManager.activeProfileId.collectAsState()
    val profileRefreshVersion = activity.profileManager.profileRefreshVersion.collectAsState()

    // Recreated whenever the active profile changes or a reload is requested
    val profileSession = remember(activeProfileId.value, reloadKey.intValue) { ProfileSessionState() }

    val allProfiles = activity.profileManager.allProfiles.collectAsState()
    val launchForProfilePicker = activity.profileManager.launchForProfilePicker.collectAsState()
    val showProfilePicker = activity.profileManager.showProfilePicker.collectAsState()

    // Null when no loaded profile has the active id, for example before allProfiles has emitted.
    val profile = remember(activeProfileId.value, allProfiles.value) {
        allProfiles.value.firstOrNull { it.id == activeProfileId.value }
    }

    // Profile id -> whether the profile selection prompt is suppressed for it
    val profileSelectionOverrides = remember { mutableStateOf(emptyMap<Int, Boolean>()) }

    // Restarted after auth or profile-list changes so the overrides map follows the current
    // account's profiles.
    LaunchedEffect(authState.value, allProfiles.value) {
        activity.refreshProfileSelectionOverrides(authState, profileSelectionOverrides)
    }

    // Only an explicit true suppresses the prompt; a missing entry or false leaves it allowed.
    val selectionOverridden = remember(activeProfileId.value, profileSelectionOverrides.value) {
        profileSelectionOverrides.value[activeProfileId.value] == true
    }

    // Not saveable, so unlike profileSelectionHandled it goes back to false after recreation.
    val startupSelectionSkipped = remember { mutableStateOf(false) }

    val accountSwitchState = activity.accountSwitcher.state.collectAsState()
    val storedAccounts = activity.accountSwitcher.savedAccounts.collectAsState()

    // True when another signed-in account with at least one profile is available
    val hasOtherAccounts = remember(storedAccounts.value, authState.value) {
        // Null for any auth state other than FullAccount, in which case every stored account with
        // a non-null userId and profiles counts as another account.
        val currentUserId = (authState.value as? AuthState.FullAccount)?.userId
        storedAccounts.value.any { it.userId != currentUserId && it.profiles.isNotEmpty() }
    }

    // The Unit key runs this once when the composable enters composition; recomposition does not
    // restart it.
    LaunchedEffect(Unit) {
        activity.awaitInitialProfileSelection(showProfileSelection, startupSelectionSkipped, profileSelectionHandled)
    }

    // All five must hold: the manager wants the picker shown and launched for it, the active
    // profile has no override, and the prompt was neither handled nor skipped at startup.
    val shouldPromptProfileSelection = showProfilePicker.value && launchForProfilePicker.value &&
        !selectionOverridden && !profileSelectionHandled.value && !startupSelectionSkipped.value
    // Writing both flags during composition limits itself: the next pass sees
    // profileSelectionHandled true, so shouldPromptProfileSelection turns false and this block
    // does not run again.
    if (shouldPromptProfileSelection && !showProfileSelection.value) {
        showProfileSelection.value = true
        profileSelectionHandled.value = true
    }

    // Because the key flips to false right after the prompt opens, this effect is restarted with
    // false on the next recomposition.
    LaunchedEffect(shouldPromptProfileSelection) {
        activity.onProfileSelectionPrompt(profile, shouldPromptProfileSelection)
    }

    val avatarCatalog = remember { mutableStateOf(emptyList<AvatarCatalogItem>()) }
    // Reads the current member access on each recomposition; true only when the entitlements
    // include PROFILE_AVATARS.
    val profileAvatarsEnabled = activity.memberAccessRepository.memberAccess.collectAsState().value
        .entitlements.includes(CosmeticEntitlement.PROFILE_AVATARS)

    // Restarted whenever the entitlement flips; loadAvatarCatalog gets the flag and writes its
    // result into avatarCatalog.
    LaunchedEffect(profileAvatarsEnabled) {
        activity.loadAvatarCatalog(profileAvatarsEnabled, avatarCatalog)
    }

    // An explicit avatar URL wins; otherwise the avatar id is resolved against the catalog
    val avatarUrl = remember(avatarCatalog.value, profile) {
        // A blank URL counts as missing, so " " falls through to the avatarId lookup; with no
        // profile, or neither field set, the result is null.
        profile?.avatarUrl?.takeIf { !it.isBlank() }
            ?: profile?.avatarId?.let { activity.avatarRepository.getAvatarImageUrl(it, avatarCatalog.value) }
    }

    // The profile id and reloadKey are keys besides the stores, so a switch builds a new flow
    // chain whose collection starts again from defaults.
    val mainUiPrefsFlow = remember(
        activeProfileId.value,
        reloadKey.intValue,
        activity.themeDataStore,
        activity.layoutPreferenceDataStore,
        activity.experienceModeDataStore,
        activity.memberAccessRepository
    ) {
        val themeWithAccess = combine(
            activity.themeDataStore.appTheme,
            activity.memberAccessRepository.memberAccess,
            ::resolveSelectionAccess
        )
        // combine emits only after each input has emitted once, then again whenever any input
        // changes.
        val themePrefs = combine(
            themeWithAccess,
            activity.themeDataStore.font,
            activity.themeDataStore.amoledMode,
            activity.layoutPreferenceDataStore.hasChosenLayout,
            activity.experienceModeDataStore.experienceMode,
            ::mapThemeState
        )
        val discoverPrefs = combine(
            activity.themeDataStore.amoledSurfacesEnabled,
            activity.layoutPreferenceDataStore.sidebarCollapsed,
            activity.layoutPreferenceDataStore.modernSidebar,
            activity.layoutPreferenceDataStore.modernSidebarBlurEnabled,
            activity.layoutPreferenceDataStore.discoverLocation,
            ::buildDiscoverState
        )
        // The depth look's switch and strengths come from the theme, its surfaces from the layout.
        val cardDepthStyle = combine(
            activity.themeDataStore.cardDepthStyle,
            activity.layoutPreferenceDataStore.cardDepthStyle
        ) { look, surfaces ->
            look.copy(
                posters = surfaces.posters, continueWatching = surfaces.continueWatching,
                episodeCards = surfaces.episodeCards, cast = surfaces.cast, trailers = surfaces.trailers
            )
        }
        // The typed combine overloads take at most five flows, so the settings are grouped and
        // then merged by mergeStates; nothing arrives until every source flow has emitted.
        combine(
            themePrefs,
            discoverPrefs,
            combine(
                activity.onboardingDataStore.addonSetupSkipped,
                activity.layoutPreferenceDataStore.smoothBringIntoViewEnabled,
                activity.layoutPreferenceDataStore.fastHorizontalNavigationEnabled,
                activity.layoutPreferenceDataStore.composeHighlighterEnabled,
                activity.layoutPreferenceDataStore.settingsUiStyle,
                ::buildSettingsState
            ),
            cardDepthStyle,
            ::mergeStates
        )
    }

    // key ties collection to the profile and reload counter, so after a switch the old value is
    // dropped and MainUiPrefs() defaults show until the new flow emits.
    val mainUiPrefs = key(activeProfileId.value, reloadKey.intValue) {
        mainUiPrefsFlow.collectAsState(initial = MainUiPrefs())
    }

    // Reset like mainUiPrefs; addons is null until the first emission.
    val addons = key(activeProfileId.value, reloadKey.intValue) {
        // Remembered on the repository only, but inside the key, so a profile switch or reload
        // subscribes again and shows null until installedAddons emits.
        remember(activity.addonRepository) {
            activity.addonRepository.installedAddons
        }.collectAsState(initial = null)
    }

    // Read from the collected value on each recomposition; until the merged flow emits these are
    // MainUiPrefs() defaults.
    val discoverLocation = mainUiPrefs.value.discoverLocation
    val appTheme = mainUiPrefs.value.theme
    val customThemeColors = mainUiPrefs.value.customThemeColors
    // The content is composed inside the theme built from the merged preferences, so each
    // preference emission restyles everything below it.
    AppThemeProvider(
        appTheme,
        mainUiPrefs.value.font,
        mainUiPrefs.value.amoledMode,
        mainUiPrefs.value.amoledSurfacesMode,
        mainUiPrefs.value.cardDepthStyle,
        customThemeColors
    ) {
        // The first commit's profile background over the rest of the start (its AppContent: MainAppContent).
        ProfileBackgroundContent(
            profile,
            activity,
            profileSession,
            mainUiPrefs,
            context,
            activeProfileId,
            switchError,
            pendingAccountSwitch,
            guestBlockedAccount,
            profilePendingDelete,
            profileRefreshVersion,
            sessionKey,
            tagline,
            headline,
            subtitleText,
            footerText,
            helpText,
            badgeLabel,
            hint,
            maxWidth,
            minHeight,
            label,
            discoverLocation,
            shouldShowOnboarding,
            authState,
            accountSwitchState,
            profileSelectionHandled,
            showProfileSelection,
            addons,
            reloadKey,
            startupSelectionSkipped,
            avatarUrl,
            hasOtherAccounts,
            allProfiles
        ).invoke(currentComposer, 0)
    }
}
