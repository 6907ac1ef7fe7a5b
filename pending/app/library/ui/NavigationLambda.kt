package app.library.ui

import android.content.Context
import app.config.FeatureFlags
import app.account.IndexedItemCallback
import app.keys.ItemKeyFunction
import app.model.LibraryCapabilities
import app.nav.ComposableRouteLambda
import app.nav.ComposableRouteSimpleLambda
import app.nav.NavArgumentBuilderLambda
import app.nav.NavArgumentLambda
import app.nav.NavArgumentLambda2
import app.nav.NavArgumentLambda3
import app.nav.NavRouteContent
import app.nav.RouteDestinations
import app.route.RouteArgumentLambda
import app.state.ScreenState
import app.ui.detail.RowItemsFactory
import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.domain.model.CustomThemeColors
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import app.coroutines2.w_2

/**
 * A single Function1 whose behaviour depends on kind: 0 lays out library items, 1 picks a focus
 * requester, 2 applies a color choice, 3 registers every navigation route, and anything else
 * draws, optionally mirrored. The kind also fixes what the three slots and the receiver must hold,
 * and a mismatch fails at the cast.
 */
class NavigationLambda : Function1<Any?, Any?> {
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val tertiary: Any?
    @JvmField val flag: Boolean
    @JvmField val kind: Int

    /**
     * Slots are stored in argument order, with flag passed fourth.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Boolean, kind: Int) {
        this.kind = kind
        primary = arg1
        secondary = arg2
        tertiary = arg3
        flag = arg4
    }

    /**
     * Always kind 4, which falls through to the drawing branch. Here flag is the second argument,
     * not the fourth.
     */
    constructor(arg1: Function0<*>, arg2: Boolean, arg3: d2.h_2, arg4: d2.q_2) {
        kind = 4
        primary = arg1
        flag = arg2
        secondary = arg3
        tertiary = arg4
    }

    /**
     * Same slots as the first constructor, but flag comes first.
     */
    constructor(arg1: Boolean, arg2: Any?, arg3: Any?, arg4: Any?, kind: Int) {
        this.kind = kind
        flag = arg1
        primary = arg2
        secondary = arg3
        tertiary = arg4
    }

    /**
     * Returns Unit for every kind, including the early return in the drawing branch.
     */
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val capabilities = primary as LibraryCapabilities
                val onInfoClick = secondary as IndexedLambda
                val onItemInteract = tertiary as Function1<*, *>
                val scope = receiver as g0.h_2
                val items = capabilities.items
                // The count, the key callback, the item factory and the content all read the same
                // items list, so they stay in step only while that list is not swapped between
                // them.
                val keyFunction = ItemKeyFunction(24)
                scope.q(
                    items.size,
                    IndexedItemCallback(keyFunction, items, 29),
                    RowItemsFactory(items, 5),
                    androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, AccountSwitchStep(items, onInfoClick, onItemInteract, flag))
                )
            }
            1 -> {
                val alwaysFocusRequester = primary as FocusRequester?
                val firstFastScroll = secondary as Function0<*>?
                val firstKnownFastScroll = tertiary as FocusRequester?
                val scope = receiver as androidx.compose.ui.focus.FocusProperties
                // Precedence: when flag is set, primary is used even if it is null. Otherwise
                // tertiary is used only when secondary is non-null, and androidx.compose.ui.focus.FocusRequester.Default is used if not.
                // Example: flag false and secondary null gives androidx.compose.ui.focus.FocusRequester.Default whatever tertiary holds.
                val requester = if (flag) {
                    alwaysFocusRequester
                } else {
                    if (firstFastScroll != null) firstKnownFastScroll else androidx.compose.ui.focus.FocusRequester.Default
                }
                // The cast rejects null, so whichever value was chosen above must be present.
                scope.h(requester as FocusRequester)
            }
            2 -> {
                val textColors = primary as MutableState<CustomThemeColors>
                val alphas: State<*> = secondary as MutableState<*>
                val colorEditor = tertiary as MutableState<Boolean>
                val colorIndex = receiver as Int
                // With flag off, the first argument is fixed at 1 rather than read from alphas.
                // The receiver is the color index and is passed second.
                textColors.value = textColors.value.withColor(
                    if (flag) (alphas.value as Number).toInt() else 1,
                    colorIndex
                )
                // Cleared only after the new colors are written, so the editor closes after the
                // update is already in place.
                colorEditor.value = false
            }
            3 -> {
                val navController = primary as l5.n0_2
                val experienceModeState = secondary as ScreenState
                val context = tertiary as Context
                val builder = receiver as l5.k0_2

                // Routes without arguments pass null and 254, and routes with an argument list
                // pass 252. Keep this pairing when adding a route.
                w_2.V(builder, "experience_mode_selection", null, androidx.compose.runtime.internal.composableLambdaInstance(1686019967, true, NavRouteContent(navController, 3)), 254)
                w_2.V(builder, "layout_selection", null, androidx.compose.runtime.internal.composableLambdaInstance(1592634870, true, NavRouteContent(navController, 15)), 254)

                // Only home needs the screen state and context. The object is built once here and
                // captured by that route alone.
                val syncUnwatchedEpisodes = RouteDestinations(navController, experienceModeState, context)

                w_2.V(builder, "home", null, androidx.compose.runtime.internal.composableLambdaInstance(-509818633, true, syncUnwatchedEpisodes), 254)

                // Each name here must match a {placeholder} in the detail route string below. The
                // string, not the list order, sets the URL shape callers build.
                val detailArguments = listOf(
                    i2.a_2.s("itemId", NavArgumentLambda(7)),
                    i2.a_2.s("itemType", NavArgumentLambda(19)),
                    i2.a_2.s("addonBaseUrl", NavArgumentLambda2(1)),
                    i2.a_2.s("returnFocusSeason", NavArgumentLambda2(9)),
                    i2.a_2.s("returnFocusEpisode", NavArgumentLambda2(11)),
                    i2.a_2.s("returnToHomeOnBack", RouteArgumentLambda(21)),
                    i2.a_2.s("heroBackdropUrl", RouteArgumentLambda(28)),
                    i2.a_2.s("playOnLoad", RouteArgumentLambda(29)),
                    i2.a_2.s("manualSelection", NavArgumentBuilderLambda(4))
                )

                // itemId and itemType are path segments. Everything after '?' is a query value.
                w_2.V(
                    builder,
                    "detail/{itemId}/{itemType}?addonBaseUrl={addonBaseUrl}&returnFocusSeason={returnFocusSeason}&returnFocusEpisode={returnFocusEpisode}&returnToHomeOnBack={returnToHomeOnBack}&heroBackdropUrl={heroBackdropUrl}&playOnLoad={playOnLoad}&manualSelection={manualSelection}",
                    detailArguments,
                    androidx.compose.runtime.internal.composableLambdaInstance(1682695160, true, NavRouteContent(navController, 13)),
                    252
                )

                // Several names here also appear in the player route, but each route gets its own
                // builder instances.
                val streamDescription = listOf(
                    i2.a_2.s("videoId", NavArgumentBuilderLambda(16)),
                    i2.a_2.s("contentType", NavArgumentBuilderLambda(26)),
                    i2.a_2.s("title", NavArgumentLambda3(7)),
                    i2.a_2.s("poster", NavArgumentLambda3(12)),
                    i2.a_2.s("backdrop", NavArgumentLambda3(13)),
                    i2.a_2.s("logo", NavArgumentLambda3(14)),
                    i2.a_2.s("season", NavArgumentLambda3(15)),
                    i2.a_2.s("episode", NavArgumentLambda3(16)),
                    i2.a_2.s("episodeName", NavArgumentLambda3(17)),
                    i2.a_2.s("genres", NavArgumentLambda3(18)),
                    i2.a_2.s("year", NavArgumentLambda3(20)),
                    i2.a_2.s("contentId", NavArgumentLambda3(21)),
                    i2.a_2.s("contentName", NavArgumentLambda3(22)),
                    i2.a_2.s("runtime", NavArgumentLambda3(23)),
                    i2.a_2.s("manualSelection", NavArgumentLambda3(24)),
                    i2.a_2.s("returnToDetailOnBack", NavArgumentLambda3(25)),
                    i2.a_2.s("returnToHomeOnBack", NavArgumentLambda3(26)),
                    i2.a_2.s("startFromBeginning", NavArgumentLambda3(27)),
                    i2.a_2.s("contentLanguage", NavArgumentLambda3(28)),
                    i2.a_2.s("profileId", NavArgumentLambda(0))
                )

                // videoId, contentType and title are path segments here, so a title containing '/'
                // has to be encoded by the caller.
                w_2.V(
                    builder,
                    "stream/{videoId}/{contentType}/{title}?poster={poster}&backdrop={backdrop}&logo={logo}&season={season}&episode={episode}&episodeName={episodeName}&genres={genres}&year={year}&contentId={contentId}&contentName={contentName}&runtime={runtime}&manualSelection={manualSelection}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&startFromBeginning={startFromBeginning}&contentLanguage={contentLanguage}&profileId={profileId}",
                    streamDescription,
                    androidx.compose.runtime.internal.composableLambdaInstance(-419758343, true, NavRouteContent(navController, 16)),
                    252
                )

                val streamDescription2 = listOf(
                    i2.a_2.s("streamUrl", NavArgumentLambda(1)),
                    i2.a_2.s("title", NavArgumentLambda(2)),
                    i2.a_2.s("streamName", NavArgumentLambda(3)),
                    i2.a_2.s("year", NavArgumentLambda(4)),
                    i2.a_2.s("headers", NavArgumentLambda(5)),
                    i2.a_2.s("contentId", NavArgumentLambda(6)),
                    i2.a_2.s("contentType", NavArgumentLambda(8)),
                    i2.a_2.s("contentName", NavArgumentLambda(10)),
                    i2.a_2.s("poster", NavArgumentLambda(11)),
                    i2.a_2.s("backdrop", NavArgumentLambda(12)),
                    i2.a_2.s("logo", NavArgumentLambda(13)),
                    i2.a_2.s("videoId", NavArgumentLambda(14)),
                    i2.a_2.s("season", NavArgumentLambda(15)),
                    i2.a_2.s("episode", NavArgumentLambda(16)),
                    i2.a_2.s("episodeTitle", NavArgumentLambda(17)),
                    i2.a_2.s("bingeGroup", NavArgumentLambda(18)),
                    i2.a_2.s("autoPlayNav", NavArgumentLambda(21)),
                    i2.a_2.s("returnToDetailOnBack", NavArgumentLambda(22)),
                    i2.a_2.s("returnToHomeOnBack", NavArgumentLambda(23)),
                    i2.a_2.s("filename", NavArgumentLambda(24)),
                    i2.a_2.s("videoHash", NavArgumentLambda(25)),
                    i2.a_2.s("videoSize", NavArgumentLambda(26)),
                    i2.a_2.s("startFromBeginning", NavArgumentLambda(27)),
                    i2.a_2.s("addonName", NavArgumentLambda(28)),
                    i2.a_2.s("addonLogo", NavArgumentLambda(29)),
                    i2.a_2.s("streamDescription", NavArgumentLambda2(0)),
                    i2.a_2.s("contentLanguage", NavArgumentLambda2(2)),
                    i2.a_2.s("cloudSessionToken", NavArgumentLambda2(3)),
                    i2.a_2.s("launchStartedAtMs", NavArgumentLambda2(4)),
                    i2.a_2.s("profileId", NavArgumentLambda2(5)),
                    i2.a_2.s("startPositionMs", NavArgumentLambda2(6)),
                    i2.a_2.s("channelId", NavArgumentLambda2(7))
                )

                w_2.V(
                    builder,
                    "player/{streamUrl}/{title}?streamName={streamName}&year={year}&headers={headers}&contentId={contentId}&contentType={contentType}&contentName={contentName}&poster={poster}&backdrop={backdrop}&logo={logo}&videoId={videoId}&season={season}&episode={episode}&episodeTitle={episodeTitle}&bingeGroup={bingeGroup}&autoPlayNav={autoPlayNav}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&filename={filename}&videoHash={videoHash}&videoSize={videoSize}&startFromBeginning={startFromBeginning}&addonName={addonName}&addonLogo={addonLogo}&streamDescription={streamDescription}&infoHash={infoHash}&fileIdx={fileIdx}&sources={sources}&contentLanguage={contentLanguage}&cloudSessionToken={cloudSessionToken}&launchStartedAtMs={launchStartedAtMs}&profileId={profileId}&startPositionMs={startPositionMs}&channelId={channelId}",
                    streamDescription2,
                    androidx.compose.runtime.internal.composableLambdaInstance(1772755450, true, NavRouteContent(navController, 18)),
                    252
                )

                w_2.V(builder, "search", null, androidx.compose.runtime.internal.composableLambdaInstance(-329698053, true, NavRouteContent(navController, 19)), 254)

                // discover, library, settings and addon_manager all receive the same flag and
                // controller. Only the last argument, 0 to 3, tells them apart.
                val connectivityDebug = flag
                val onNavigateToStream = navController
                w_2.V(
                    builder,
                    "discover",
                    null,
                    androidx.compose.runtime.internal.composableLambdaInstance(1862815740, true, ComposableRouteLambda(connectivityDebug, onNavigateToStream, 0)),
                    254
                )

                w_2.V(
                    builder,
                    "library",
                    null,
                    androidx.compose.runtime.internal.composableLambdaInstance(-239637763, true, ComposableRouteLambda(connectivityDebug, onNavigateToStream, 1)),
                    254
                )

                w_2.V(
                    builder,
                    "settings",
                    null,
                    androidx.compose.runtime.internal.composableLambdaInstance(1952876030, true, ComposableRouteLambda(connectivityDebug, onNavigateToStream, 2)),
                    254
                )

                w_2.V(builder, "manage_profiles", null, androidx.compose.runtime.internal.composableLambdaInstance(967772650, true, NavRouteContent(navController, 20)), 254)
                w_2.V(builder, "trakt", null, androidx.compose.runtime.internal.composableLambdaInstance(-1134680853, true, NavRouteContent(navController, 21)), 254)
                w_2.V(builder, "tmdb_settings", null, androidx.compose.runtime.internal.composableLambdaInstance(1057832940, true, NavRouteContent(navController, 22)), 254)
                w_2.V(builder, "theme_settings", null, androidx.compose.runtime.internal.composableLambdaInstance(-1044620563, true, NavRouteContent(navController, 23)), 254)
                w_2.V(builder, "playback_settings", null, androidx.compose.runtime.internal.composableLambdaInstance(1147893230, true, NavRouteContent(navController, 24)), 254)
                w_2.V(builder, "about", null, androidx.compose.runtime.internal.composableLambdaInstance(-954560273, true, NavRouteContent(navController, 25)), 254)

                val feature = FeatureFlags.enabled
                w_2.V(builder, "licenses_attributions", null, androidx.compose.runtime.internal.composableLambdaInstance(1237953520, true, NavRouteContent(navController, 26)), 254)
                w_2.V(
                    builder,
                    "addon_manager",
                    null,
                    androidx.compose.runtime.internal.composableLambdaInstance(-864499983, true, ComposableRouteLambda(connectivityDebug, onNavigateToStream, 3)),
                    254
                )
                w_2.V(builder, "catalog_order", null, androidx.compose.runtime.internal.composableLambdaInstance(1328013810, true, NavRouteContent(navController, 27)), 254)
                w_2.V(builder, "collections", null, androidx.compose.runtime.internal.composableLambdaInstance(-774439693, true, NavRouteContent(navController, 28)), 254)

                // Here collectionId is only a query value. In folder_detail below it is a path
                // segment.
                val collectionEditor = listOf(
                    i2.a_2.s("collectionId", NavArgumentLambda2(12))
                )
                w_2.V(
                    builder,
                    "collection_editor?collectionId={collectionId}",
                    collectionEditor,
                    androidx.compose.runtime.internal.composableLambdaInstance(216223497, true, NavRouteContent(navController, 29)),
                    252
                )

                val navigateToStream = listOf(
                    i2.a_2.s("collectionId", NavArgumentLambda2(13)),
                    i2.a_2.s("folderId", NavArgumentLambda2(14))
                )
                // Like plugins, this route takes only the controller, through
                // ComposableRouteSimpleLambda.
                w_2.V(builder, "folder_detail/{collectionId}/{folderId}", navigateToStream, androidx.compose.runtime.internal.composableLambdaInstance(-1886230006, true, ComposableRouteSimpleLambda(navController, 0)), 252)

                w_2.V(builder, "plugins", null, androidx.compose.runtime.internal.composableLambdaInstance(1484239057, true, ComposableRouteSimpleLambda(navController, 1)), 254)

                w_2.V(builder, "account", null, androidx.compose.runtime.internal.composableLambdaInstance(306283787, true, NavRouteContent(navController, 4)), 254)

                w_2.V(builder, "auth_sign_in", null, androidx.compose.runtime.internal.composableLambdaInstance(-1796169716, true, NavRouteContent(navController, 5)), 254)

                w_2.V(builder, "auth_qr_sign_in", null, androidx.compose.runtime.internal.composableLambdaInstance(396344077, true, NavRouteContent(navController, 6)), 254)

                w_2.V(builder, "layout_settings", null, androidx.compose.runtime.internal.composableLambdaInstance(-1706109426, true, NavRouteContent(navController, 7)), 254)

                // The names type, name and year are reused by other routes but given separate
                // builders here.
                val navigateToStream2 = listOf(
                    i2.a_2.s("type", RouteArgumentLambda(22)),
                    i2.a_2.s("name", RouteArgumentLambda(23)),
                    i2.a_2.s("year", RouteArgumentLambda(24))
                )
                w_2.V(
                    builder,
                    "more_like_this/{type}/{name}?year={year}",
                    navigateToStream2,
                    androidx.compose.runtime.internal.composableLambdaInstance(486404367, true, NavRouteContent(navController, 8)),
                    252
                )

                w_2.V(builder, "channels", null, androidx.compose.runtime.internal.composableLambdaInstance(-1616049136, true, NavRouteContent(navController, 9)), 254)

                val navigateToStream3 = listOf(
                    i2.a_2.s("channelId", RouteArgumentLambda(25)),
                    i2.a_2.s("ended", RouteArgumentLambda(26)),
                    i2.a_2.s("failed", RouteArgumentLambda(27))
                )
                w_2.V(
                    builder,
                    "channel_tune/{channelId}?ended={ended}&failed={failed}",
                    navigateToStream3,
                    androidx.compose.runtime.internal.composableLambdaInstance(576464657, true, NavRouteContent(navController, 14)),
                    252
                )

                val navigateToStream4 = listOf(
                    i2.a_2.s("catalogId", NavArgumentLambda3(19)),
                    i2.a_2.s("addonId", NavArgumentLambda3(29)),
                    i2.a_2.s("type", NavArgumentLambda(9)),
                    i2.a_2.s("fromSearch", NavArgumentLambda(20))
                )
                w_2.V(
                    builder,
                    "catalog_see_all/{catalogId}/{addonId}/{type}?fromSearch={fromSearch}",
                    navigateToStream4,
                    androidx.compose.runtime.internal.composableLambdaInstance(-1525988846, true, NavRouteContent(navController, 17)),
                    252
                )

                val navigateToStream5 = listOf(
                    i2.a_2.s("personId", NavArgumentLambda2(8)),
                    i2.a_2.s("personName", NavArgumentLambda2(10)),
                    i2.a_2.s("preferCrew", NavArgumentLambda2(15))
                )
                w_2.V(
                    builder,
                    "cast_detail/{personId}/{personName}?preferCrew={preferCrew}",
                    navigateToStream5,
                    androidx.compose.runtime.internal.composableLambdaInstance(-535325656, true, NavRouteContent(navController, 10)),
                    252
                )

                val navigateToStream6 = listOf(
                    i2.a_2.s("entityKind", NavArgumentBuilderLambda(0)),
                    i2.a_2.s("entityId", NavArgumentBuilderLambda(1)),
                    i2.a_2.s("entityName", NavArgumentBuilderLambda(2)),
                    i2.a_2.s("sourceType", NavArgumentBuilderLambda(3))
                )
                w_2.V(
                    builder,
                    "tmdb_entity_browse/{entityKind}/{entityId}/{entityName}?sourceType={sourceType}",
                    navigateToStream6,
                    androidx.compose.runtime.internal.composableLambdaInstance(1657188137, true, NavRouteContent(navController, 11)),
                    252
                )
            }
            else -> {
                // Reached for kind 4 and for any kind above 3.
                val function = primary as Function0<*>
                val shapes = secondary as d2.h_2
                val closedColor = tertiary as d2.q_2
                val openColor = receiver as w2.l0_2
                // a() runs before the visibility check, so it happens even when nothing is drawn.
                openColor.a()
                val contentAlpha = openColor.c
                // Read on every call, so a change in the source shows on the next draw without
                // building a new lambda.
                val value3 = function.invoke() as Boolean
                // When the check returns false, nothing is drawn at all.
                if (!value3) return Unit

                if (flag) {
                    val width = contentAlpha.u0()
                    val drawContext = contentAlpha.e
                    // Captured before the mirror transform so that the finally block can put it
                    // back.
                    val previousSize = drawContext.W()
                    drawContext.i().m()
                    // Draw flipped horizontally, then restore the canvas state
                    try {
                        (drawContext.b as a0.a_2).x(-1f, 1f, width)
                        f2.d_2.L(openColor, shapes, closedColor, 46)
                    } finally {
                        // Kept in finally so the mirror is undone even when L throws. Without it,
                        // later drawing on this context would stay flipped.
                        v.a_2.z(drawContext, previousSize)
                    }
                } else {
                    // Same draw call as the mirrored path, without the flip.
                    f2.d_2.L(openColor, shapes, closedColor, 46)
                }
            }
        }
        return Unit
    }
}
