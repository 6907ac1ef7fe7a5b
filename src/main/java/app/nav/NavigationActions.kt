package app.nav

import androidx.navigation.NavHostController

/**
 * Navigation shortcuts shared by the route lambdas (RouteNavigation3, VideoNavigation14,
 * VideoNavigationRef).
 */
object NavigationActions {
    /**
     * Opens the detail screen of an item; [addonBaseUrl] may be null.
     */
    @JvmStatic
    fun navigateToItem(navigator: NavHostController, itemId: String, itemType: String, addonBaseUrl: String?) {
        navigator.navigate(DetailRouteArgs.create(itemId, itemType, addonBaseUrl))
    }

    /**
     * Opens the stream (source selection) screen with the fourteen values in the order the
     * VideoNavigation14 lambdas receive them; the route is built as VideoNavigation14's route 2
     * builds it. A "series" type (any case) asks to return to the detail screen on back.
     */
    @JvmStatic
    fun navigateToVideo(
        navigator: NavHostController,
        videoId: String,
        contentType: String,
        contentId: String,
        title: String,
        poster: String?,
        backdrop: String?,
        logo: String?,
        season: Int?,
        episode: Int?,
        episodeName: String?,
        genres: String?,
        year: String?,
        runtime: Int?,
        contentLanguage: String?,
    ) {
        navigator.navigate(
            PlaybackRouteArgs.create(
                videoId, contentType, title, poster, backdrop, logo, season, episode, episodeName, genres, year,
                contentId, title, runtime, false, contentType.equals("series", ignoreCase = true), false, false,
                contentLanguage, null,
            ),
        )
    }
}
