package app.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import app.ui.detail.DetailScreen
import java.net.URLEncoder

/**
 * The detail destination's content (NavRouteContent index 13, hosted by DetailHosts.DetailHost):
 * DetailScreen with the route's values. The return focus (season, episode) comes from the entry's
 * saved state and is cleared once the content is ready, so it is used for one return only; a new
 * hero restore token (written by a return from the still-watching prompt) composes the screen
 * afresh. Back honours returnToHomeOnBack as the stream destination's back does.
 */
class DetailContent(
    val heroBackdropUrl: String?,
    val playOnLoad: Boolean,
    val manualSelection: Boolean,
    val returnToHomeOnBack: Boolean,
    val navController: NavHostController,
    val handle: SavedStateHandle,
    val focusSeason: State<*>,
    val focusEpisode: State<*>,
    val heroRestoreToken: State<*>,
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        key(heroRestoreToken.value) {
            DetailScreen(
                initialSeason = focusSeason.value?.toString()?.toIntOrNull(),
                initialEpisode = focusEpisode.value?.toString()?.toIntOrNull(),
                returnBackdropUrl = heroBackdropUrl,
                playOnLoad = playOnLoad,
                preferSourceSelection = manualSelection,
                onBackPress = {
                    if (returnToHomeOnBack) {
                        if (!navController.popBackStack("home", false)) {
                            navController.navigate("home") { launchSingleTop = true }
                        }
                    } else {
                        navController.popBackStack()
                    }
                },
                onContentReady = {
                    handle["returnFocusSeason"] = null
                    handle["returnFocusEpisode"] = null
                },
                // A crew job (third value) marks a crew member, whose crew credits the person page
                // then shows first.
                onNavigateToPerson = { personId, personName, job ->
                    navController.navigate(
                        "cast_detail/$personId/${URLEncoder.encode(personName, "UTF-8").replace("+", "%20")}?preferCrew=${job != null}",
                    )
                },
                // The entity id is the TMDB id the entity browse route takes; a non-numeric id opens nothing.
                onNavigateToCatalog = { entityKind, entityId, entityName, sourceType ->
                    entityId.toIntOrNull()?.let {
                        navController.navigate(DeepLinkUrls.buildEntityBrowseUrl(it, entityKind, entityName, sourceType))
                    }
                },
                onNavigateToDetail = { itemId, itemType, addonBaseUrl ->
                    NavigationActions.navigateToItem(navController, itemId, itemType, addonBaseUrl)
                },
                onPlayClick = { type, contentId, videoId, name, poster, backdrop, logo, season, episode, episodeName, genres, year, _, _ ->
                    navController.navigate(streamRoute(type, contentId, videoId, name, poster, backdrop, logo, season, episode, episodeName, genres, year, false, false))
                },
                onSelectSourceClick = { type, contentId, videoId, name, poster, backdrop, logo, season, episode, episodeName, genres, year, _, _ ->
                    navController.navigate(streamRoute(type, contentId, videoId, name, poster, backdrop, logo, season, episode, episodeName, genres, year, true, false))
                },
                onPlayFromStartClick = { type, contentId, videoId, name, poster, backdrop, logo, season, episode, episodeName, genres, year, _, _ ->
                    navController.navigate(streamRoute(type, contentId, videoId, name, poster, backdrop, logo, season, episode, episodeName, genres, year, false, true))
                },
            )
        }
    }

    /**
     * The stream (source selection) route for a play request, as VideoNavigation14 builds it: a
     * series returns to this detail on back; [manualSelection] asks for the source list,
     * [startFromBeginning] ignores the saved position.
     */
    private fun streamRoute(
        type: String?, contentId: String, videoId: String, name: String, poster: String?, backdrop: String?, logo: String?,
        season: Int?, episode: Int?, episodeName: String?, genres: String?, year: String?,
        manualSelection: Boolean, startFromBeginning: Boolean,
    ): String = PlaybackRouteArgs.create(
        videoId = videoId,
        contentType = type.orEmpty(),
        title = name,
        poster = poster,
        backdrop = backdrop,
        logo = logo,
        season = season,
        episode = episode,
        episodeName = episodeName,
        genres = genres,
        year = year,
        contentId = contentId,
        contentName = name,
        manualSelection = manualSelection,
        returnToDetailOnBack = type.equals("series", ignoreCase = true),
        startFromBeginning = startFromBeginning,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
