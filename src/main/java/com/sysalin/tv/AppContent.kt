package com.sysalin.tv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.rememberNavController
import app.coroutines2.ComposeUtils
import app.ui.screens.PlaybackLauncher

/**
 * The app's screen: the first commit's navigation graph (ComposeUtils.AppThemedContainer: the
 * screen state around AppNavHost and its routes), starting at "home". The controller is handed to
 * MainActivity, and the first launch's extras (a content to open, and how) open their route once
 * per controller, as the startup shell does.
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
    ComposeUtils.AppThemedContainer(navController, "home", false)
}
