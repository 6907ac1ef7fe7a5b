/*
 * Picks what the app shows at startup and tracks the choice as a StartupDestination. The choices
 * are nothing while auth and profile-gate state load, account setup, profile selection, essential
 * setup, or the main navigation host with its drawer and update banner. Most inputs are Compose
 * state holders owned by the caller, so reading their values here recomposes this screen when they
 * change; the reveal flags are passed on to child content and to revealAfterSplash. In the main
 * branch one remembered NavController is shared with the activity and with the deep-link, intent
 * and playback effects. After the branches run, the chosen destination decides whether a splash
 * overlay stays opaque or fades out.
 */
package app.ui.screens

import account.AccountSetupScreen
import android.content.Context
import android.os.Build
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import banner.UpdateBannerHost
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.DiscoverLocation
import com.sysalin.tv.domain.model.ExperienceMode
import com.sysalin.tv.domain.model.UserProfile
import com.richflix.tv.R
import app.addons.ui.EssentialSetupScreen
import app.auth.AccountSettings
import app.ui.DispatchingLambda
import splash.StartupDestination
import splash.StartupSplash
import splash.StartupSplashController
import update.UpdateViewModel

/**
 * Root startup composable. Its many parameters are forwarded almost unchanged to the child screens
 * and effects, so a new piece of shared state usually has to be threaded through here.
 */
@Composable
fun StartupContent(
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
    splash: StartupSplashController,
    splashBackground: SplashBackground,
    isProfileGateEnabled: MutableState<Boolean?>,
    authState: MutableState<AuthState>,
    profileFlowStage: State<AccountSettings>,
    isProfileSelected: MutableState<Boolean>,
    isAutoSelectingProfile: MutableState<Boolean>,
    revealHome: MutableState<Boolean>,
    revealSidebar: MutableState<Boolean>,
    revealContent: MutableState<Boolean>,
    revealOverlay: MutableState<Boolean>,
    uiPrefs: State<MainUiPrefs>,
    contentList: State<List<*>?>,
    drawerFocusIndex: MutableIntState,
    isDrawerOpen: MutableState<Boolean>,
    profile: UserProfile?,
    avatarUrl: String?,
    hasOtherAccounts: Boolean,
    allProfiles: State<List<UserProfile>>,
    splashVisible: State<Boolean>,
) {
    // The branch content and the splash are both children of this Box. The splash is emitted last,
    // so it is drawn on top of whatever the branches produced.
    Box(modifier = Modifier.fillMaxSize()) {
        // A plain local rather than state. Each branch below overwrites it during composition, and
        // the LaunchedEffect after the branches reads its final value. Any path that assigns
        // nothing, such as data still loading, leaves it at Loading.
        var destination = StartupDestination.Loading
        // Nothing is composed until the profile-gate flag is known (non-null) and auth has left
        // Loading. Until then only the splash can be visible.
        if (isProfileGateEnabled.value != null && authState.value !is AuthState.Loading) {
            // The Adding stage takes priority over every other check, including an already
            // selected profile.
            if (profileFlowStage.value == AccountSettings.Adding) {
                destination = StartupDestination.Setup
                AccountSetupScreen(MainActivityAction(activity, 0))
            } else if (isProfileSelected.value && authState.value is AuthState.FullAccount) {
                val hasChosenLayout = uiPrefs.value.hasChosenLayout
                // All three values must be loaded before anything is drawn. If any is missing,
                // this frame composes nothing and destination stays Loading.
                if (hasChosenLayout != null && uiPrefs.value.experienceModeLoaded && contentList.value != null) {
                    // A stored mode wins. With no stored mode, a user who already chose a layout
                    // is treated as ADVANCED. One who has not gets null, which forces the
                    // experience-mode screen. For example, experienceMode null and hasChosenLayout
                    // false give needsExperienceChoice true.
                    val experienceMode = uiPrefs.value.experienceMode
                        ?: if (hasChosenLayout) ExperienceMode.ADVANCED else null
                    val needsExperienceChoice = experienceMode == null
                    // Essential mode with nothing to show sends the user through the essential setup first
                    val showEssentialSetup = experienceMode == ExperienceMode.ESSENTIAL &&
                        contentList.value.orEmpty().isEmpty() &&
                        !uiPrefs.value.addonSetupSkipped
                    // Collected before the essential-setup split so the effect below runs in both
                    // branches. It restarts whenever a new pending deep link is emitted.
                    val pendingDeepLink = activity.deepLinkFlow.collectAsState()
                    LaunchedEffect(pendingDeepLink.value) {
                        handlePendingDeepLink(showEssentialSetup, hasChosenLayout, context, activity, pendingDeepLink)
                    }
                    if (!showEssentialSetup) {
                        val sidebarCollapsed = uiPrefs.value.sidebarCollapsed
                        val modernSidebar = uiPrefs.value.modernSidebarEnabled
                        val useBlur = uiPrefs.value.modernSidebarBlurPref && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        // Content is immersive only under the modern sidebar, and not while it is
                        // collapsed.
                        val immersiveContent = modernSidebar && !sidebarCollapsed
                        // When no experience mode is known, start at experience_mode_selection;
                        // otherwise go home if a layout was chosen, else to layout_selection.
                        // needsExperienceChoice is checked first, so hasChosenLayout true with a
                        // null mode still cannot reach this case, because that pair was already
                        // mapped to ADVANCED.
                        val startRoute = when {
                            needsExperienceChoice -> "experience_mode_selection"
                            hasChosenLayout -> "home"
                            else -> "layout_selection"
                        }
                        val navController = rememberNavController()
                        // Route picked in the drawer, shown until the back stack catches up
                        val selectedRouteOverride = remember { mutableStateOf<String?>(null) }
                        // The flow starts as null before the NavHost emits its first entry, so
                        // backStackRoute can be null on early frames.
                        val backStackEntry = navController.currentBackStackEntryFlow.collectAsState(initial = null).value
                        val backStackRoute = backStackEntry?.destination?.route
                        // activeRoute feeds the drawer highlight and focus, so it prefers the
                        // override. resolvedRoute feeds the splash destination, so it ignores the
                        // override and falls back to startRoute. On the first frame with start
                        // route home, it yields Home and the splash stays opaque.
                        val activeRoute = selectedRouteOverride.value ?: backStackRoute
                        val resolvedRoute = backStackRoute ?: startRoute
                        // Any route other than the three setup and home routes counts as Content,
                        // including the player and drawer pages.
                        destination = when (resolvedRoute) {
                            "experience_mode_selection", "layout_selection" -> StartupDestination.Setup
                            "home" -> StartupDestination.Home
                            else -> StartupDestination.Content
                        }
                        // Once the back stack reports a new route, the drawer override is dropped
                        // so selection follows navigation again.
                        LaunchedEffect(backStackRoute) {
                            selectedRouteOverride.value = null
                        }
                        // Keyed on the controller, so this runs once for each remembered
                        // NavController.
                        LaunchedEffect(navController) {
                            activity.attachNavController(navController)
                        }
                        LaunchedEffect(navController) {
                            // The launcher is built with the launch arguments and then invoked
                            // with the effect's coroutine scope as its receiver.
                            PlaybackLauncher(
                                contentId, contentType, hasChosenLayout, launchMode, videoId, name, navController,
                                poster, backdrop, logo, season, episode, episodeTitle,
                            )(this)
                        }
                        val pendingIntent = activity.streamIntentFlow.collectAsState()
                        // Restarts when a new stream intent arrives or when hasChosenLayout
                        // changes, so a pending intent is handed to handleIncomingIntent again
                        // under the new state.
                        LaunchedEffect(navController, hasChosenLayout, pendingIntent.value) {
                            handleIncomingIntent(hasChosenLayout, activity, navController, pendingIntent)
                        }
                        LaunchedEffect(navController, hasChosenLayout, pendingDeepLink.value) {
                            openPendingDeepLink(hasChosenLayout, activity, navController, context, pendingDeepLink)
                        }
                        val view = LocalView.current
                        // The current view and route are passed to restoreRouteFocus on every
                        // route change, including changes made only through the override.
                        LaunchedEffect(activeRoute) {
                            restoreRouteFocus(view, activeRoute)
                        }
                        // Rerun when either the discover placement or the active route changes.
                        LaunchedEffect(discoverLocation, activeRoute) {
                            leaveHiddenDiscover(discoverLocation, activeRoute, navController)
                        }
                        // The discover route counts as a sidebar route only when discoverLocation
                        // is IN_SIDEBAR. This matches the conditional discover item in
                        // drawerItems.
                        val sidebarRoutes = remember(discoverLocation) {
                            buildSet {
                                add("home")
                                add("channels")
                                add("search")
                                add("library")
                                add("settings")
                                if (discoverLocation == DiscoverLocation.IN_SIDEBAR) {
                                    add("discover")
                                }
                            }
                        }
                        // Labels are resolved in composition because stringResource is composable.
                        // They are then used as remember keys, so a locale change rebuilds the
                        // list.
                        val homeLabel = stringResource(R.string.nav_home)
                        val channelsLabel = stringResource(R.string.nav_channels)
                        val discoverLabel = stringResource(R.string.nav_discover)
                        val searchLabel = stringResource(R.string.nav_search)
                        val libraryLabel = stringResource(R.string.nav_library)
                        val settingsLabel = stringResource(R.string.nav_settings)
                        val drawerItems = remember(
                            homeLabel, channelsLabel, discoverLabel, searchLabel, libraryLabel, settingsLabel,
                            discoverLocation,
                        ) {
                            // The list order is the drawer order. Discover, when present, sits
                            // between channels and search.
                            buildList {
                                add(DrawerItem("home", homeLabel, icon = Icons.Filled.Home))
                                add(DrawerItem("channels", channelsLabel, icon = Icons.Filled.LiveTv))
                                if (discoverLocation == DiscoverLocation.IN_SIDEBAR) {
                                    add(DrawerItem("discover", discoverLabel, icon = Icons.Filled.Explore))
                                }
                                add(DrawerItem("search", searchLabel, iconRes = R.raw.sidebar_search))
                                add(DrawerItem("library", libraryLabel, iconRes = R.raw.sidebar_library))
                                add(DrawerItem("settings", settingsLabel, iconRes = R.raw.sidebar_settings))
                            }
                        }
                        // A drawer item matches its exact route or any child route under it. For
                        // example, activeRoute library/42 selects library, but a route such as
                        // homepage does not select home because the check requires a slash. The
                        // first match in list order wins.
                        val selectedRoute = drawerItems.firstOrNull { item ->
                            activeRoute == item.route ||
                                (activeRoute != null && activeRoute.startsWith(item.route + "/"))
                        }?.route
                        // Falls back to the first item, home, when no route matches, such as for
                        // player routes or a null active route.
                        val selectedItem = drawerItems.firstOrNull { it.route == selectedRoute } ?: drawerItems.first()
                        val backPressBehavior = activity.appSettings.backPressBehavior.collectAsState()
                        val backPressedOnce = remember { mutableStateOf(false) }
                        // Restarts each time the flag flips, handing the flag to resetBackPress.
                        LaunchedEffect(backPressedOnce.value) {
                            resetBackPress(backPressedOnce)
                        }
                        // A new DispatchingLambda is built on each exit request, so it reads the
                        // current behavior setting and back-press flag at the moment of the press.
                        val onExitRequest: () -> Unit = {
                            DispatchingLambda(activity, backPressBehavior, backPressedOnce, 5).invoke()
                        }
                        // The ViewModel is scoped to the activity's store, so this branch and the
                        // profile-selection branch get the same UpdateViewModel instance.
                        val updateViewModel = hiltViewModel<UpdateViewModel>(viewModelStoreOwner = activity)
                        val updateState = updateViewModel.uiState.collectAsState()
                        // The banner is hidden on any route starting with player/. It stays
                        // allowed when the route is still null.
                        UpdateBannerHost(
                            updateState.value.copy(
                                showBanner = updateState.value.showBanner &&
                                    (activeRoute == null || !activeRoute.startsWith("player/")),
                            ),
                            updateViewModel::dismissBanner,
                            updateViewModel::downloadUpdate,
                            updateViewModel::installUpdateOrRequestPermission,
                            updateViewModel::dismissUnknownSourcesDialog,
                            updateViewModel::openUnknownSourcesSettings,
                            updateViewModel::consumeFeedbackMessage,
                        ) {
                            // The main content is composed as the banner host's trailing content
                            // lambda.
                            MainAppContent(
                                isProfileSelected, drawerFocusIndex, isAutoSelectingProfile, isDrawerOpen,
                                revealHome, revealSidebar, revealContent, revealOverlay, modernSidebar,
                                activity, navController, startRoute, activeRoute, sidebarRoutes, drawerItems,
                                selectedRoute, selectedItem, sidebarCollapsed, useBlur, immersiveContent, profile,
                                avatarUrl, hasOtherAccounts, onExitRequest, allProfiles, authState,
                                selectedRouteOverride,
                            )
                        }
                    } else {
                        destination = StartupDestination.Setup
                        EssentialSetupScreen(MainActivityAction(activity, 1))
                    }
                }
            } else {
                // While a profile is being picked automatically the screen still counts as
                // Loading, which keeps the splash opaque. Otherwise it counts as ProfileSelection.
                destination = if (!isAutoSelectingProfile.value) {
                    StartupDestination.ProfileSelection
                } else {
                    StartupDestination.Loading
                }
                val updateViewModel = hiltViewModel<UpdateViewModel>(viewModelStoreOwner = activity)
                val updateState = updateViewModel.uiState.collectAsState().value
                UpdateBannerHost(
                    updateState,
                    updateViewModel::dismissBanner,
                    updateViewModel::downloadUpdate,
                    updateViewModel::installUpdateOrRequestPermission,
                    updateViewModel::dismissUnknownSourcesDialog,
                    updateViewModel::openUnknownSourcesSettings,
                    updateViewModel::consumeFeedbackMessage,
                ) {
                    ProfileSelectionContent(
                        isProfileSelected, activity, isAutoSelectingProfile,
                        revealHome, revealSidebar, revealContent, revealOverlay,
                    )
                }
            }
        }
        // Rerun whenever the final destination of this composition differs from the last one.
        LaunchedEffect(destination, splash) {
            trackStartupDestination(destination, splash)
        }
        val splashEnabled = splashVisible.value
        // Read on every composition of this Box, not observed as state here.
        val splashFinished = splash.isFinished()
        // The splash stays fully opaque while startup is still loading or landing on home
        val showSplash = splashEnabled && !splashFinished &&
            (destination == StartupDestination.Loading || destination == StartupDestination.Home)
        // Showing is instant, with a duration of 0, while hiding animates over 400 ms. For
        // example, when destination moves from Home to Content, the alpha falls from 1 to 0 over
        // 400 ms.
        val animatedSplashAlpha by animateFloatAsState(
            targetValue = if (showSplash) 1.0f else 0.0f,
            animationSpec = tween(durationMillis = if (showSplash) 0 else 400),
            label = "startupSplashAlpha",
        )
        // While showSplash holds, the alpha is pinned at 1 instead of using the animated value, so
        // it cannot show a partly faded frame.
        val splashAlpha = if (!showSplash) animatedSplashAlpha else 1.0f
        // Because splashAlpha is a key, this effect restarts on each animation frame of the fade
        // as well as on destination changes.
        LaunchedEffect(splashAlpha, destination) {
            revealAfterSplash(splashAlpha, destination, revealHome, revealSidebar, revealContent, revealOverlay)
        }
        // The splash is removed from composition once the fade reaches 0.
        if (splashAlpha > 0.0f) {
            StartupSplash(
                splashBackground.profileColorHex,
                splashBackground.backgroundUrl,
                splashBackground.backgroundCacheKey,
                splashBackground.skipGradient,
                splashBackground.brandWordmarkRes,
                Modifier.graphicsLayer { alpha = splashAlpha },
            )
        }
        // The first commit's add-profile overlay for the Adding stage (ProfileFlowOverlay) is in no file: nothing is
        // drawn over the sign-in form.
    }
}
