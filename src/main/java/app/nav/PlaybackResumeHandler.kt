/*
 * Chooses where to navigate when playback finishes or asks to move on, reading the current back
 * stack entry's string arguments. A non-blank contentKey overrides everything and returns toward
 * the channels screen. Otherwise the requested season and episode are compared with the route's
 * own. A changed episode either goes back to a series detail screen or opens a fresh stream route
 * marked as a manual selection, depending on stipAtMaxRuntime. Unchanged cases go to detail for
 * channel playback, or first try ComposeUtils.navigateToStreamRoute and then fall back to detail
 * or a plain pop.
 */
package app.nav

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.coroutines2.ComposeUtils
import kotlin.text.isBlank
import kotlin.text.toBooleanStrictOrNull
import kotlin.text.toIntOrNull

class PlaybackResumeHandler(
    val contentKey: String,
    val entry: NavBackStackEntry,
    val navigator: NavHostController,
) : Function5<String?, Int?, Int?, Boolean, Boolean, Unit> {
    override fun invoke(videoId: String?, season: Int?, episode: Int?, stipAtMaxRuntime: Boolean, channel: Boolean) {
        if (!contentKey.isBlank()) {
            // Pops down to the "channels" destination and keeps it. If no such entry exists,
            // popBackStack returns false, so a single pop is done instead. Either way nothing
            // below runs.
            if (!navigator.popBackStack("channels", false)) {
                navigator.popBackStack()
            }
            return
        }

        val args = entry.arguments
        // Route arguments are stored as strings, so a missing or non-numeric value becomes null
        // here.
        val returnSeason = args?.getString("season")?.toIntOrNull()
        val returnEpisode = args?.getString("episode")?.toIntOrNull()
        // Changed only when a season or episode was given and it differs from the route's own.
        val episodeSelectionChanged = (season != null || episode != null) &&
            (season != returnSeason || episode != returnEpisode)
        // toBooleanStrictOrNull accepts only the exact text "true" or "false", so a missing flag
        // or a value like "True" counts as false.
        val returnToDetailOnBack = args?.getString("returnToDetailOnBack")?.toBooleanStrictOrNull() == true
        val returnToHomeOnBack = args?.getString("returnToHomeOnBack")?.toBooleanStrictOrNull() == true
        val returnContentType = args?.getString("contentType").orEmpty()
        val returnContentId = args?.getString("contentId").orEmpty()
        // The caller's value wins and the route's value is the fallback. For example, season null
        // with episode 5 on a route holding season 2 resolves to season 2, episode 5.
        val resolvedSeason = season ?: returnSeason
        val resolvedEpisode = episode ?: returnEpisode

        // If the route is on S2E3 and S2E4 is requested, the selection has changed. If both season
        // and episode are null, it never counts as changed, even when the route has values.
        if (episodeSelectionChanged && stipAtMaxRuntime) {
            if (returnToDetailOnBack &&
                returnContentType.equals("series", ignoreCase = true) &&
                returnContentId.isNotBlank()
            ) {
                ComposeUtils.navigateBackToDetail(navigator, resolvedSeason, resolvedEpisode, returnContentId, returnContentType, returnToHomeOnBack, args)
            } else {
                navigator.popBackStack()
            }
        } else if (episodeSelectionChanged && !stipAtMaxRuntime) {
            // An explicit videoId from the caller is preferred over the one the current route was
            // opened with.
            val nextVideoId = videoId ?: args?.getString("videoId").orEmpty()
            if (nextVideoId.isNotBlank() && returnContentType.isNotBlank()) {
                val title = args?.getString("title").orEmpty()
                val nextPoster = args?.getString("poster")
                val nextBackground = args?.getString("backdrop")
                val nextLogo = args?.getString("logo")
                val nextReleaseInfo = args?.getString("year")
                val nextContentId = returnContentId.takeIf { cid -> cid.isNotBlank() }
                val nextContentName = args?.getString("contentName")
                val nextProfileId = args?.getString("profileId")?.toIntOrNull()
                // The new stream route copies title, artwork, year and profile from the current
                // entry. It is marked as a manual selection and keeps both return-on-back flags.
                val route = PlaybackRouteArgs.create(
                    videoId = nextVideoId,
                    contentType = returnContentType,
                    title = title,
                    poster = nextPoster,
                    backdrop = nextBackground,
                    logo = nextLogo,
                    season = resolvedSeason,
                    episode = resolvedEpisode,
                    year = nextReleaseInfo,
                    contentId = nextContentId,
                    contentName = nextContentName,
                    manualSelection = true,
                    returnToDetailOnBack = returnToDetailOnBack,
                    returnToHomeOnBack = returnToHomeOnBack,
                    profileId = nextProfileId,
                )
                // launchSingleTop stops a second copy of the same stream destination being stacked
                // when it is already on top.
                navigator.navigate(route) { launchSingleTop = true }
            } else {
                navigator.popBackStack()
            }
        } else if (channel && returnContentId.isNotBlank()) {
            // Channel playback with a known content id returns to that content's detail screen,
            // whatever its content type.
            ComposeUtils.navigateBackToDetail(navigator, resolvedSeason, resolvedEpisode, returnContentId, returnContentType, returnToHomeOnBack, args)
        } else {
            // Only when navigateToStreamRoute reports false does the same series-detail check as
            // the first branch run, ending in a plain pop when it fails.
            if (!ComposeUtils.navigateToStreamRoute(entry, navigator)) {
                if (returnToDetailOnBack &&
                    returnContentType.equals("series", ignoreCase = true) &&
                    returnContentId.isNotBlank()
                ) {
                    ComposeUtils.navigateBackToDetail(navigator, resolvedSeason, resolvedEpisode, returnContentId, returnContentType, returnToHomeOnBack, args)
                } else {
                    navigator.popBackStack()
                }
            }
        }
    }
}
