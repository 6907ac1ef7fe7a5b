package com.sysalin.tv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.coroutines2.ComposeUtils
import app.ui.screens.PlaybackLauncher
import app.ui.screens.openPendingDeepLink

/**
 * The app's screen: the first commit's navigation graph (ComposeUtils.AppThemedContainer: the
 * screen state around AppNavHost and its routes), starting at "home". The controller is handed to
 * MainActivity, and the first launch's extras (a content to open, and how) open their route once
 * per controller, as the startup shell does, and so does a content link in the launch's data.
 */
@Composable
fun AppContent(
    activity: MainActivity,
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
) {
    val navController = rememberNavController()
    LaunchedEffect(navController) {
        activity.attachNavController(navController)
    }
    LaunchedEffect(navController) {
        // Home is the start here, so the launch target is opened on top of it.
        PlaybackLauncher(
            contentId, contentType, true, launchMode, videoId, name, navController,
            poster, backdrop, logo, season, episode, episodeTitle,
        )(this)
    }
    // As the startup shell does once a layout is chosen: a content link in the intent data opens its detail.
    val pendingDeepLink = activity.deepLinkFlow.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(navController, pendingDeepLink.value) {
        openPendingDeepLink(true, activity, navController, context, pendingDeepLink)
    }
    ComposeUtils.AppThemedContainer(navController, "home", false)
}
