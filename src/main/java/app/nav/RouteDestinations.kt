/*
 * Implements two unrelated callbacks behind one four-argument function type, chosen by which
 * constructor built the instance. Instances from the first constructor (kind 0) hold a channel URI
 * and a back stack entry. They route the user after playback: to a channel tune URL, to the next
 * episode's stream, or back to a detail screen. Instances from the second constructor (kind 1)
 * hold screen state and a context. They render EpisodeRecord with click and focus callbacks that
 * are remembered in the composition. The arguments are untyped and cast per kind, so callers must
 * pass the types that branch expects.
 */
package app.nav

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.home.EpisodeRecord
import app.player.PromptType
import app.state.ScreenState
import app.ui.ItemContentFactory
import kotlin.text.isBlank
import kotlin.text.startsWith
import kotlin.text.toBooleanStrictOrNull
import kotlin.text.toIntOrNull

class RouteDestinations : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Set to 0 by the first constructor and 1 by the second. It decides how payload and extra are
     * cast in invoke.
     */
    val kind: Int
    val navigator: NavHostController
    val payload: Any?
    val extra: Any?

    constructor(
        payload: String,
        entry: NavBackStackEntry,
        navigator: NavHostController,
    ) {
        this.kind = 0
        this.payload = payload
        this.extra = entry
        this.navigator = navigator
    }

    constructor(
        navigator: NavHostController,
        state: ScreenState,
        context: Context,
    ) {
        this.kind = 1
        this.navigator = navigator
        this.payload = state
        this.extra = context
    }

    /**
     * For kind 0, p1 to p4 are read as videoId, season, episode and a PromptType, each of which
     * may be null. For kind 1, only p3 is used, as the Composer. A non-null value of another type
     * throws ClassCastException.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ) {
        when (kind) {
            0 -> {
                val uri = payload as String
                val freshEntry = extra as NavBackStackEntry
                val videoId = p1 as String?
                val season = p2 as Int?
                val episode = p3 as Int?
                val hideFromContinueWatching = p4 as PromptType?
                if (uri.isNotBlank()) {
                    // A non-blank URI tunes to a channel using the current entry's videoId.
                    // launchSingleTop is false, so a new entry is pushed even if the same route is
                    // already on top.
                    navigator.navigate(
                        route = ChannelTune.buildChannelTuneUrl(
                            uri,
                            freshEntry.arguments?.getString("videoId"),
                        ),
                    ) {
                        launchSingleTop = false
                    }
                } else {
                    val args = freshEntry.arguments
                    val originContentType = args?.getString("contentType").orEmpty()
                    val originContentId = args?.getString("contentId").orEmpty()
                    val originReturnToDetail = args?.getString("returnToDetailOnBack")?.toBooleanStrictOrNull() == true
                    val originReturnToHome = args?.getString("returnToHomeOnBack")?.toBooleanStrictOrNull() == true
                    // Only when all three of videoId, season and episode are present does it open
                    // the next episode's stream. Metadata comes from the current entry, while
                    // episodeName, genres and runtime are set to null rather than copied.
                    if (videoId != null && season != null && episode != null) {
                        val title = args?.getString("title").orEmpty()
                        val nextPoster = args?.getString("poster")
                        val nextBackground = args?.getString("backdrop")
                        val nextLogo = args?.getString("logo")
                        val nextReleaseInfo = args?.getString("year")
                        val nextContentId = originContentId.takeIf { cid -> cid.isNotBlank() }
                        val nextContentName = args?.getString("contentName")
                        val nextProfileId = args?.getString("profileId")?.toIntOrNull()
                        val route = PlaybackRouteArgs.create(
                            videoId = videoId,
                            contentType = originContentType,
                            title = title,
                            poster = nextPoster,
                            backdrop = nextBackground,
                            logo = nextLogo,
                            season = season,
                            episode = episode,
                            episodeName = null,
                            genres = null,
                            year = nextReleaseInfo,
                            contentId = nextContentId,
                            contentName = nextContentName,
                            runtime = null,
                            returnToDetailOnBack = originReturnToDetail,
                            returnToHomeOnBack = originReturnToHome,
                            profileId = nextProfileId,
                        )
                        navigator.navigate(route) { launchSingleTop = true }
                    } else if (hideFromContinueWatching == PromptType.StillWatchingPrompt) {
                        val detailEntry = navigator.currentBackStack.value.lastOrNull { entry ->
                            entry.destination.route?.startsWith("detail/") == true
                        }
                        if (detailEntry != null) {
                            // Clearing the focus keys means the detail screen gets no season or
                            // episode to refocus. The token is bumped each time, for example
                            // absent to 1 or 1 to 2, so it always differs from the value last
                            // stored.
                            detailEntry.savedStateHandle["returnFocusSeason"] = null
                            detailEntry.savedStateHandle["returnFocusEpisode"] = null
                            val token = (detailEntry.savedStateHandle.get<Int>("heroRestoreToken") ?: 0) + 1
                            detailEntry.savedStateHandle["heroRestoreToken"] = token
                            // Pops down to the detail destination and keeps it (inclusive false).
                            // The pattern must match the registered detail route text exactly or
                            // nothing is popped.
                            navigator.popBackStack(
                                "detail/{itemId}/{itemType}?addonBaseUrl={addonBaseUrl}&returnFocusSeason={returnFocusSeason}&returnFocusEpisode={returnFocusEpisode}&returnToHomeOnBack={returnToHomeOnBack}&heroBackdropUrl={heroBackdropUrl}&playOnLoad={playOnLoad}&manualSelection={manualSelection}",
                                false,
                            )
                        } else {
                            // With no detail entry on the stack, a new detail screen opens if the
                            // content id is known. Otherwise the stream destination itself is
                            // popped (inclusive true), and a single pop is the last resort when
                            // that stream route is not on the stack.
                            val contentId = args?.getString("contentId").orEmpty()
                            val contentType = args?.getString("contentType").orEmpty()
                            val returnToHomeOnBack = args?.getString("returnToHomeOnBack")?.toBooleanStrictOrNull() == true
                            if (contentId.isNotBlank()) {
                                navigator.navigate(
                                    route = DetailRouteArgs.create(
                                        itemId = contentId,
                                        itemType = contentType,
                                        addonBaseUrl = null,
                                        returnToHomeOnBack = returnToHomeOnBack,
                                        heroBackdropUrl = args?.getString("backdrop"),
                                    ),
                                ) { launchSingleTop = true }
                            } else if (!navigator.popBackStack(
                                    "stream/{videoId}/{contentType}/{title}?poster={poster}&backdrop={backdrop}&logo={logo}&season={season}&episode={episode}&episodeName={episodeName}&genres={genres}&year={year}&contentId={contentId}&contentName={contentName}&runtime={runtime}&manualSelection={manualSelection}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&startFromBeginning={startFromBeginning}&contentLanguage={contentLanguage}&profileId={profileId}",
                                    true,
                                )
                            ) {
                                navigator.popBackStack()
                            }
                        }
                    } else {
                        // The default case, used when no next episode or still-watching prompt
                        // applies. It returns to detail like the branch above but carries the
                        // current season and episode so the detail screen can focus them.
                        val contentId = args?.getString("contentId").orEmpty()
                        val contentType = args?.getString("contentType").orEmpty()
                        val returnToHomeOnBack = args?.getString("returnToHomeOnBack")?.toBooleanStrictOrNull() == true
                        val seasonForDetail = args?.getString("season")?.toIntOrNull()
                        val episodeForDetail = args?.getString("episode")?.toIntOrNull()
                        // The search below needs an exact itemId match on a "detail/" route.
                        // itemType matches when either side is blank or both are equal ignoring
                        // case, for example "Series" against "series".
                        if (contentId.isNotBlank()) {
                            // Prefer going back to a detail entry already on the stack for this content.
                            val detailEntry = navigator.currentBackStack.value.lastOrNull { entry ->
                                entry.arguments?.getString("itemId").orEmpty() == contentId &&
                                    entry.destination.route?.startsWith("detail/") == true &&
                                    (
                                        entry.arguments?.getString("itemType").orEmpty().isBlank() ||
                                            contentType.isBlank() ||
                                            entry.arguments?.getString("itemType").orEmpty().equals(contentType, ignoreCase = true)
                                    )
                            }
                            if (detailEntry != null) {
                                // The values are written into the detail entry's saved state
                                // before popping, so they are in place when that screen resumes.
                                // If the route had no season or episode, null is stored.
                                detailEntry.savedStateHandle["returnFocusSeason"] = seasonForDetail
                                detailEntry.savedStateHandle["returnFocusEpisode"] = episodeForDetail
                                navigator.popBackStack(
                                    "detail/{itemId}/{itemType}?addonBaseUrl={addonBaseUrl}&returnFocusSeason={returnFocusSeason}&returnFocusEpisode={returnFocusEpisode}&returnToHomeOnBack={returnToHomeOnBack}&heroBackdropUrl={heroBackdropUrl}&playOnLoad={playOnLoad}&manualSelection={manualSelection}",
                                    false,
                                )
                            } else {
                                // No matching detail entry: a fresh detail route is pushed with
                                // the season and episode passed as route arguments instead of
                                // saved state.
                                navigator.navigate(
                                    route = DetailRouteArgs.create(
                                        itemId = contentId,
                                        itemType = contentType,
                                        addonBaseUrl = null,
                                        season = seasonForDetail,
                                        episode = episodeForDetail,
                                        returnToHomeOnBack = returnToHomeOnBack,
                                        heroBackdropUrl = args?.getString("backdrop"),
                                    ),
                                ) { launchSingleTop = true }
                            }
                        } else if (!navigator.popBackStack(
                                "stream/{videoId}/{contentType}/{title}?poster={poster}&backdrop={backdrop}&logo={logo}&season={season}&episode={episode}&episodeName={episodeName}&genres={genres}&year={year}&contentId={contentId}&contentName={contentName}&runtime={runtime}&manualSelection={manualSelection}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&startFromBeginning={startFromBeginning}&contentLanguage={contentLanguage}&profileId={profileId}",
                                true,
                            )
                        ) {
                            navigator.popBackStack()
                        }
                    }
                }
            }
            else -> {
                // Composable branch. Each composer.cache call rebuilds its callback only when its
                // key expression reports a change, so the handlers keep their identity across
                // recompositions while navigator, state and context stay the same.
                val state = payload as ScreenState
                val context = extra as Context
                val composer = p3 as Composer
                // Keyed only on the navigator instance, because this callback captures nothing
                // else.
                val onWebviewSignInClick = composer.cache(composer.changedInstance(navigator)) {
                    RouteNavigation3(navigator, 9)
                }
                // The three PlaybackItemAction handlers differ only in kind (0, 1, 2), which gives
                // auto-play values 6, 2 and 4 when an item is opened.
                val onItemPrefetch = composer.cache(
                    composer.changed(state) or composer.changedInstance(context) or composer.changedInstance(navigator),
                ) {
                    PlaybackItemAction(state, context, navigator, 0)
                }
                val onItemFocused = composer.cache(
                    composer.changed(state) or composer.changedInstance(context) or composer.changedInstance(navigator),
                ) {
                    PlaybackItemAction(state, context, navigator, 1)
                }
                val onItemClick = composer.cache(
                    composer.changed(state) or composer.changedInstance(context) or composer.changedInstance(navigator),
                ) {
                    PlaybackItemAction(state, context, navigator, 2)
                }
                val onEndOfScroll = composer.cache(composer.changedInstance(navigator)) {
                    RouteNavigation3(navigator, 10)
                }
                val onTopTabClick = composer.cache(composer.changedInstance(navigator)) {
                    ItemContentFactory(navigator, 23)
                }
                // posterUrl is passed as null. The composer and 0 go in as the trailing
                // composition arguments.
                EpisodeRecord(
                    posterUrl = null,
                    onWebviewSignInClick = onWebviewSignInClick,
                    onItemPrefetch = onItemPrefetch,
                    onItemFocused = onItemFocused,
                    onItemClick = onItemClick,
                    onEndOfScroll = onEndOfScroll,
                    onTopTabClick = onTopTabClick,
                    composer,
                    0,
                )
            }
        }
    }
}
