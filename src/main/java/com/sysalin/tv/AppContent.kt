package com.sysalin.tv

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

/**
 * The placeholder graph MainAppContent shows until StartupContent joins: the navigation host,
 * starting at "home". The first launch's extras (a content to open, and how) are passed along;
 * the routes that take them join the graph with app/nav.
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
    NavHost(navController = navController, startDestination = "home") {
        // The home route's screen comes with app/nav's graph; until it joins, the route is empty.
        composable("home") {}
    }
}
