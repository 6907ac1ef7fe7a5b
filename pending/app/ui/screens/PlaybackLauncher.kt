package app.ui.screens

import app.nav.DetailRouteArgs
import app.nav.PlaybackRouteArgs
import kotlinx.coroutines.CoroutineScope
import l5.n0_2
import l5.y_2

class PlaybackLauncher(
    val itemId: String?,
    val itemType: String?,
    val shouldNavigate: Boolean?,
    val launchMode: String?,
    val streamUrl: String?,
    val streamTitle: String?,
    val navController: n0_2,
    val poster: String?,
    val logo: String?,
    val backdrop: String?,
    val season: Int?,
    val episode: Int?,
    val episodeName: String?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // shouldNavigate!! throws when it is null and both ids are present; when either id is null
        // it is never read.
        if (itemId != null && itemType != null && shouldNavigate!!) {
            // The comparison is case-sensitive, and a null launchMode is not stream mode.
            val isStream = launchMode == "stream"
            val navController = this.navController
            // Stream mode with a null streamUrl or streamTitle falls back to the detail screen.
            if (isStream && streamUrl != null && streamTitle != null) {
                // Case is ignored, so "Series" also counts as a series.
                val isSeries = itemType.equals("series", ignoreCase = true)
                y_2.p(
                    navController,
                    PlaybackRouteArgs.create(
                        streamUrl, itemType, streamTitle, poster, logo, backdrop, season, episode, episodeName,
                        null, null, itemId, streamTitle, null, false, isSeries, true, false, null, null, 943616
                    ),
                    null,
                    6
                )
            } else {
                y_2.p(
                    navController,
                    DetailRouteArgs.create(itemId, itemType, null, null, null, false, null, false, false, 508),
                    null,
                    6
                )
            }
        }
    }
}
