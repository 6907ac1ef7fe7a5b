/*
 * Navigates from a selected item either straight into playback or to the item's detail screen, as
 * a suspend call that does not use the scope it receives. It acts only when the item id and type
 * are set and shouldNavigate is true.
 */
package app.ui.screens

import app.nav.DetailRouteArgs
import app.nav.PlaybackRouteArgs
import kotlinx.coroutines.CoroutineScope

class PlaybackLauncher(
    val itemId: String?,
    val itemType: String?,
    val shouldNavigate: Boolean?,
    val launchMode: String?,
    val streamUrl: String?,
    val streamTitle: String?,
    val navController: androidx.navigation.NavHostController,
    val poster: String?,
    val backdrop: String?,
    val logo: String?,
    val season: Int?,
    val episode: Int?,
    val episodeName: String?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (itemId != null && itemType != null && shouldNavigate!!) {
            val isStream = launchMode == "stream"
            val navController = this.navController
            // Playback needs launch mode "stream" plus both a stream URL and a title. Otherwise
            // the detail route is used; for example, mode "stream" with a null URL still opens
            // details.
            if (isStream && streamUrl != null && streamTitle != null) {
                // For a series, matched case-insensitively, Back from playback returns to the
                // detail screen.
                val isSeries = itemType.equals("series", ignoreCase = true)
                navController.navigate(
                    PlaybackRouteArgs.create(
                        streamUrl, itemType, streamTitle, poster, backdrop, logo, season, episode, episodeName,
                        contentId = itemId, contentName = streamTitle, returnToDetailOnBack = isSeries, returnToHomeOnBack = true,
                    )
                )
            } else {
                navController.navigate(DetailRouteArgs.create(itemId, itemType))
            }
        }
    }
}
