package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.sysalin.tv.domain.model.DiscoverLocation
import splash.StartupDestination
import splash.StartupSplashController

/**
 * Finishes the splash once startup has landed anywhere but Loading; while it is Loading the
 * splash keeps covering.
 */
fun trackStartupDestination(destination: StartupDestination, splash: StartupSplashController) {
    if (destination != StartupDestination.Loading) {
        splash.finish()
    }
}

/**
 * Reveals the screens under the splash (home, sidebar, content and overlay) once it has started
 * to fade (alpha below 1) and startup has landed anywhere but Loading. A reveal is never taken
 * back here.
 */
fun revealAfterSplash(
    splashAlpha: Float,
    destination: StartupDestination,
    revealHome: MutableState<Boolean>,
    revealSidebar: MutableState<Boolean>,
    revealContent: MutableState<Boolean>,
    revealOverlay: MutableState<Boolean>,
) {
    if (splashAlpha >= 1.0f || destination == StartupDestination.Loading) return
    revealHome.value = true
    revealSidebar.value = true
    revealContent.value = true
    revealOverlay.value = true
}

/**
 * Discover is offered (from search or the sidebar) for every location but OFF; when the setting
 * turns it off while it is open, the screen is left for the previous one.
 */
fun leaveHiddenDiscover(
    discoverLocation: DiscoverLocation?,
    activeRoute: String?,
    navController: NavHostController,
) {
    if (activeRoute == "discover" && discoverLocation == DiscoverLocation.OFF) {
        navController.popBackStack()
    }
}
