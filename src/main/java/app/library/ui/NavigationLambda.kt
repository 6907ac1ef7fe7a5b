/*
 * Bundles five unrelated behaviours in one function object: the kind value picks a branch of
 * invoke, and that branch casts the three untyped slots and the receiver to the types it needs.
 * Kind 0 fills a lazy list with rows, kind 1 sets the left focus target, kind 2 writes a color
 * into theme state and closes an editor, and kind 3 registers the navigation routes on a graph
 * builder. Any other kind draws the content and then an image that can be hidden or mirrored. The
 * constructors only store values, so nothing is cast until invoke runs. A kind paired with the
 * wrong slots therefore fails there with a ClassCastException.
 */
package app.library.ui

import android.content.Context
import app.util.castTo
import config.FeatureFlags
import app.account.IndexedItemCallback
import app.home.LambdaDispatcher
import app.library.model.LibraryCapabilities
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
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

class NavigationLambda : Function1<Any?, Any?> {
    /**
     * The slots change meaning with kind. For 0 they hold the capabilities with the item list, a
     * State and an item callback. For 1 they hold two focus requesters around a function that is
     * only null-checked. For 2 they hold the color state, a numeric state and the editor flag
     * state. For 3 they hold the nav controller, the screen state and the context. For the drawing
     * branch they hold the visibility function, the image and the color filter. flag also switches
     * behaviour in each branch.
     */
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val tertiary: Any?
    @JvmField val flag: Boolean
    /**
     * Fixed at construction and read only by the when in invoke; any value other than 0 to 3
     * reaches the drawing branch.
     */
    @JvmField val kind: Int

    /**
     * General form: the slots are stored in argument order, and the caller supplies kind.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Boolean, kind: Int) {
        this.kind = kind
        primary = arg1
        secondary = arg2
        tertiary = arg3
        flag = arg4
    }

    /**
     * Builds the drawing branch, so kind is fixed at 4. The argument order differs from the
     * fields: the flag comes second, then the image goes to secondary and the color filter to
     * tertiary.
     */
    constructor(arg1: Function0<*>, arg2: Boolean, arg3: androidx.compose.ui.graphics.ImageBitmap, arg4: androidx.compose.ui.graphics.BlendModeColorFilter) {
        kind = 4
        primary = arg1
        flag = arg2
        secondary = arg3
        tertiary = arg4
    }

    /**
     * Stores the same fields as the first constructor, except that the flag comes first.
     */
    constructor(arg1: Boolean, arg2: Any?, arg3: Any?, arg4: Any?, kind: Int) {
        this.kind = kind
        flag = arg1
        primary = arg2
        secondary = arg3
        tertiary = arg4
    }

    /**
     * The receiver type follows kind: LazyListScope, FocusProperties, Int, NavGraphBuilder or
     * ContentDrawScope.
     */
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                // The same items list goes to the key, content-type and content lambdas, so index
                // i refers to one element in all three.
                val capabilities = primary as LibraryCapabilities
                val onInfoClick = secondary as State<*>
                val onItemInteract = tertiary as Function1<*, *>
                val scope = receiver as androidx.compose.foundation.lazy.LazyListScope
                val items = capabilities.items
                val keyFunction = LambdaDispatcher(24)
                // Arguments are positional in LazyListScope.items order: count, key, contentType,
                // then item content. Swapping the two middle lambdas would give each one the
                // other's results. Compose needs item keys to be distinct across the list, so the
                // key lambda must not return the same value for two indexes.
                scope.items(
                    items.size,
                    IndexedItemCallback(keyFunction, items, 29) as (Int) -> Any,
                    RowItemsFactory(items, 5) as (Int) -> Any?,
                    androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, PrivacyOptionItem(items, onInfoClick, onItemInteract, flag)).castTo<@Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>()
                )
            }
            1 -> {
                // firstFastScroll is only tested for null here and is never invoked.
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
                // The cast is to a non-null type, so the chosen requester must not be null. With
                // flag set, primary must be non-null. With flag clear and secondary non-null,
                // tertiary must be non-null. Otherwise the cast throws.
                scope.left = requester as FocusRequester
            }
            2 -> {
                val textColors = primary as MutableState<CustomThemeColors>
                val alphas: State<*> = secondary as MutableState<*>
                val colorEditor = tertiary as MutableState<Boolean>
                // The receiver is the index of the color to change, and it is passed as the second
                // argument to withColor.
                val colorIndex = receiver as Int
                // With flag set, the first argument is the other state's value truncated to Int,
                // so 2.9 becomes 2. With flag clear it is always 1. That state must hold a Number,
                // or the cast throws.
                textColors.value = textColors.value.withColor(
                    if (flag) (alphas.value as Number).toInt() else 1,
                    colorIndex
                )
                // The editor closes only after the new color is stored, so if withColor throws the
                // editor state stays true.
                colorEditor.value = false
            }
            3 -> {
                // Only the controller, the screen state and the context come from the slots. flag
                // is passed on further down to four of the routes.
                val navController = primary as androidx.navigation.NavHostController
                val experienceModeState = secondary as ScreenState
                val context = tertiary as Context
                val builder = receiver as androidx.navigation.NavGraphBuilder

                // Routes without arguments leave the argument list out, and routes with one
                // pass it. Keep this pairing when adding a route.
                builder.composable("experience_mode_selection", content = androidx.compose.runtime.internal.composableLambdaInstance(1686019967, true, NavRouteContent(navController, 3)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())
                builder.composable("layout_selection", content = androidx.compose.runtime.internal.composableLambdaInstance(1592634870, true, NavRouteContent(navController, 15)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())

                // Unlike the other routes, home gets its content from an object that holds the
                // controller, the screen state and the context.
                val syncUnwatchedEpisodes = RouteDestinations(navController, experienceModeState, context)

                builder.composable("home", content = androidx.compose.runtime.internal.composableLambdaInstance(-509818633, true, syncUnwatchedEpisodes).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())

                // Each name must equal a placeholder in the detail pattern below, because
                // navArgument entries bind by name, not by position. itemId and itemType fill path
                // segments, and the other seven are query parameters.
                val detailArguments = listOf(
                    navArgument("itemId", NavArgumentLambda(7) as NavArgumentBuilder.() -> Unit),
                    navArgument("itemType", NavArgumentLambda(19) as NavArgumentBuilder.() -> Unit),
                    navArgument("addonBaseUrl", NavArgumentLambda2(1) as NavArgumentBuilder.() -> Unit),
                    navArgument("returnFocusSeason", NavArgumentLambda2(9) as NavArgumentBuilder.() -> Unit),
                    navArgument("returnFocusEpisode", NavArgumentLambda2(11) as NavArgumentBuilder.() -> Unit),
                    navArgument("returnToHomeOnBack", RouteArgumentLambda(21) as NavArgumentBuilder.() -> Unit),
                    navArgument("heroBackdropUrl", RouteArgumentLambda(28) as NavArgumentBuilder.() -> Unit),
                    navArgument("playOnLoad", RouteArgumentLambda(29) as NavArgumentBuilder.() -> Unit),
                    navArgument("manualSelection", NavArgumentBuilderLambda(4) as NavArgumentBuilder.() -> Unit)
                )

                // Values put in the two path placeholders must be URI-encoded by whoever navigates
                // here, since a raw slash would split the segment and the route would not match.
                builder.composable(
                    "detail/{itemId}/{itemType}?addonBaseUrl={addonBaseUrl}&returnFocusSeason={returnFocusSeason}&returnFocusEpisode={returnFocusEpisode}&returnToHomeOnBack={returnToHomeOnBack}&heroBackdropUrl={heroBackdropUrl}&playOnLoad={playOnLoad}&manualSelection={manualSelection}",
                    detailArguments,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(1682695160, true, NavRouteContent(navController, 13)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
                )

                // Twenty entries: videoId, contentType and title fill the three path segments, and
                // the other seventeen match the query placeholders one for one.
                val streamDescription = listOf(
                    navArgument("videoId", NavArgumentBuilderLambda(16) as NavArgumentBuilder.() -> Unit),
                    navArgument("contentType", NavArgumentBuilderLambda(26) as NavArgumentBuilder.() -> Unit),
                    navArgument("title", NavArgumentLambda3(7) as NavArgumentBuilder.() -> Unit),
                    navArgument("poster", NavArgumentLambda3(12) as NavArgumentBuilder.() -> Unit),
                    navArgument("backdrop", NavArgumentLambda3(13) as NavArgumentBuilder.() -> Unit),
                    navArgument("logo", NavArgumentLambda3(14) as NavArgumentBuilder.() -> Unit),
                    navArgument("season", NavArgumentLambda3(15) as NavArgumentBuilder.() -> Unit),
                    navArgument("episode", NavArgumentLambda3(16) as NavArgumentBuilder.() -> Unit),
                    navArgument("episodeName", NavArgumentLambda3(17) as NavArgumentBuilder.() -> Unit),
                    navArgument("genres", NavArgumentLambda3(18) as NavArgumentBuilder.() -> Unit),
                    navArgument("year", NavArgumentLambda3(20) as NavArgumentBuilder.() -> Unit),
                    navArgument("contentId", NavArgumentLambda3(21) as NavArgumentBuilder.() -> Unit),
                    navArgument("contentName", NavArgumentLambda3(22) as NavArgumentBuilder.() -> Unit),
                    navArgument("runtime", NavArgumentLambda3(23) as NavArgumentBuilder.() -> Unit),
                    navArgument("manualSelection", NavArgumentLambda3(24) as NavArgumentBuilder.() -> Unit),
                    navArgument("returnToDetailOnBack", NavArgumentLambda3(25) as NavArgumentBuilder.() -> Unit),
                    navArgument("returnToHomeOnBack", NavArgumentLambda3(26) as NavArgumentBuilder.() -> Unit),
                    navArgument("startFromBeginning", NavArgumentLambda3(27) as NavArgumentBuilder.() -> Unit),
                    navArgument("contentLanguage", NavArgumentLambda3(28) as NavArgumentBuilder.() -> Unit),
                    navArgument("profileId", NavArgumentLambda(0) as NavArgumentBuilder.() -> Unit)
                )

                // title is a path segment in this route, so a title containing a slash must be
                // encoded, or the route does not match.
                builder.composable(
                    "stream/{videoId}/{contentType}/{title}?poster={poster}&backdrop={backdrop}&logo={logo}&season={season}&episode={episode}&episodeName={episodeName}&genres={genres}&year={year}&contentId={contentId}&contentName={contentName}&runtime={runtime}&manualSelection={manualSelection}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&startFromBeginning={startFromBeginning}&contentLanguage={contentLanguage}&profileId={profileId}",
                    streamDescription,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(-419758343, true, NavRouteContent(navController, 16)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
                )

                // Thirty-two entries: streamUrl and title are the path segments, and the rest bind
                // by name to query placeholders of the player pattern.
                val streamDescription2 = listOf(
                    navArgument("streamUrl", NavArgumentLambda(1) as NavArgumentBuilder.() -> Unit),
                    navArgument("title", NavArgumentLambda(2) as NavArgumentBuilder.() -> Unit),
                    navArgument("streamName", NavArgumentLambda(3) as NavArgumentBuilder.() -> Unit),
                    navArgument("year", NavArgumentLambda(4) as NavArgumentBuilder.() -> Unit),
                    navArgument("headers", NavArgumentLambda(5) as NavArgumentBuilder.() -> Unit),
                    navArgument("contentId", NavArgumentLambda(6) as NavArgumentBuilder.() -> Unit),
                    navArgument("contentType", NavArgumentLambda(8) as NavArgumentBuilder.() -> Unit),
                    navArgument("contentName", NavArgumentLambda(10) as NavArgumentBuilder.() -> Unit),
                    navArgument("poster", NavArgumentLambda(11) as NavArgumentBuilder.() -> Unit),
                    navArgument("backdrop", NavArgumentLambda(12) as NavArgumentBuilder.() -> Unit),
                    navArgument("logo", NavArgumentLambda(13) as NavArgumentBuilder.() -> Unit),
                    navArgument("videoId", NavArgumentLambda(14) as NavArgumentBuilder.() -> Unit),
                    navArgument("season", NavArgumentLambda(15) as NavArgumentBuilder.() -> Unit),
                    navArgument("episode", NavArgumentLambda(16) as NavArgumentBuilder.() -> Unit),
                    navArgument("episodeTitle", NavArgumentLambda(17) as NavArgumentBuilder.() -> Unit),
                    navArgument("bingeGroup", NavArgumentLambda(18) as NavArgumentBuilder.() -> Unit),
                    navArgument("autoPlayNav", NavArgumentLambda(21) as NavArgumentBuilder.() -> Unit),
                    navArgument("returnToDetailOnBack", NavArgumentLambda(22) as NavArgumentBuilder.() -> Unit),
                    navArgument("returnToHomeOnBack", NavArgumentLambda(23) as NavArgumentBuilder.() -> Unit),
                    navArgument("filename", NavArgumentLambda(24) as NavArgumentBuilder.() -> Unit),
                    navArgument("videoHash", NavArgumentLambda(25) as NavArgumentBuilder.() -> Unit),
                    navArgument("videoSize", NavArgumentLambda(26) as NavArgumentBuilder.() -> Unit),
                    navArgument("startFromBeginning", NavArgumentLambda(27) as NavArgumentBuilder.() -> Unit),
                    navArgument("addonName", NavArgumentLambda(28) as NavArgumentBuilder.() -> Unit),
                    navArgument("addonLogo", NavArgumentLambda(29) as NavArgumentBuilder.() -> Unit),
                    navArgument("streamDescription", NavArgumentLambda2(0) as NavArgumentBuilder.() -> Unit),
                    navArgument("contentLanguage", NavArgumentLambda2(2) as NavArgumentBuilder.() -> Unit),
                    navArgument("cloudSessionToken", NavArgumentLambda2(3) as NavArgumentBuilder.() -> Unit),
                    navArgument("launchStartedAtMs", NavArgumentLambda2(4) as NavArgumentBuilder.() -> Unit),
                    navArgument("profileId", NavArgumentLambda2(5) as NavArgumentBuilder.() -> Unit),
                    navArgument("startPositionMs", NavArgumentLambda2(6) as NavArgumentBuilder.() -> Unit),
                    navArgument("channelId", NavArgumentLambda2(7) as NavArgumentBuilder.() -> Unit)
                )

                // streamUrl is a whole URL carried in a path segment, so it must be URI-encoded
                // before navigating. Otherwise its own slashes and query characters would break
                // the match.
                builder.composable(
                    "player/{streamUrl}/{title}?streamName={streamName}&year={year}&headers={headers}&contentId={contentId}&contentType={contentType}&contentName={contentName}&poster={poster}&backdrop={backdrop}&logo={logo}&videoId={videoId}&season={season}&episode={episode}&episodeTitle={episodeTitle}&bingeGroup={bingeGroup}&autoPlayNav={autoPlayNav}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&filename={filename}&videoHash={videoHash}&videoSize={videoSize}&startFromBeginning={startFromBeginning}&addonName={addonName}&addonLogo={addonLogo}&streamDescription={streamDescription}&infoHash={infoHash}&fileIdx={fileIdx}&sources={sources}&contentLanguage={contentLanguage}&cloudSessionToken={cloudSessionToken}&launchStartedAtMs={launchStartedAtMs}&profileId={profileId}&startPositionMs={startPositionMs}&channelId={channelId}",
                    streamDescription2,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(1772755450, true, NavRouteContent(navController, 18)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
                )

                builder.composable("search", content = androidx.compose.runtime.internal.composableLambdaInstance(-329698053, true, NavRouteContent(navController, 19)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())

                // flag and the controller go to four routes built with ComposableRouteLambda:
                // discover, library, settings and addon_manager, told apart by kinds 0, 1, 2 and
                // 3.
                val connectivityDebug = flag
                val onNavigateToStream = navController
                builder.composable(
                    "discover",
                    content = androidx.compose.runtime.internal.composableLambdaInstance(1862815740, true, ComposableRouteLambda(connectivityDebug, onNavigateToStream, 0)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
                )

                builder.composable(
                    "library",
                    content = androidx.compose.runtime.internal.composableLambdaInstance(-239637763, true, ComposableRouteLambda(connectivityDebug, onNavigateToStream, 1)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
                )

                builder.composable(
                    "settings",
                    content = androidx.compose.runtime.internal.composableLambdaInstance(1952876030, true, ComposableRouteLambda(connectivityDebug, onNavigateToStream, 2)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
                )

                // Every NavRouteContent in this branch gets the same controller and a kind number
                // that no other route here uses.
                builder.composable("manage_profiles", content = androidx.compose.runtime.internal.composableLambdaInstance(967772650, true, NavRouteContent(navController, 20)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())
                builder.composable("trakt", content = androidx.compose.runtime.internal.composableLambdaInstance(-1134680853, true, NavRouteContent(navController, 21)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())
                builder.composable("tmdb_settings", content = androidx.compose.runtime.internal.composableLambdaInstance(1057832940, true, NavRouteContent(navController, 22)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())
                builder.composable("theme_settings", content = androidx.compose.runtime.internal.composableLambdaInstance(-1044620563, true, NavRouteContent(navController, 23)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())
                builder.composable("playback_settings", content = androidx.compose.runtime.internal.composableLambdaInstance(1147893230, true, NavRouteContent(navController, 24)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())
                builder.composable("about", content = androidx.compose.runtime.internal.composableLambdaInstance(-954560273, true, NavRouteContent(navController, 25)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())

                val feature = FeatureFlags.enabled
                builder.composable("licenses_attributions", content = androidx.compose.runtime.internal.composableLambdaInstance(1237953520, true, NavRouteContent(navController, 26)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())
                builder.composable(
                    "addon_manager",
                    content = androidx.compose.runtime.internal.composableLambdaInstance(-864499983, true, ComposableRouteLambda(connectivityDebug, onNavigateToStream, 3)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
                )
                builder.composable("catalog_order", content = androidx.compose.runtime.internal.composableLambdaInstance(1328013810, true, NavRouteContent(navController, 27)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())
                builder.composable("collections", content = androidx.compose.runtime.internal.composableLambdaInstance(-774439693, true, NavRouteContent(navController, 28)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())

                // collectionId is a query parameter here, while folder_detail below takes it as a
                // path segment.
                val collectionEditor = listOf(
                    navArgument("collectionId", NavArgumentLambda2(12) as NavArgumentBuilder.() -> Unit)
                )
                builder.composable(
                    "collection_editor?collectionId={collectionId}",
                    collectionEditor,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(216223497, true, NavRouteContent(navController, 29)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
                )

                val navigateToStream = listOf(
                    navArgument("collectionId", NavArgumentLambda2(13) as NavArgumentBuilder.() -> Unit),
                    navArgument("folderId", NavArgumentLambda2(14) as NavArgumentBuilder.() -> Unit)
                )
                // folder_detail and plugins share ComposableRouteSimpleLambda with the controller
                // and are told apart by kinds 0 and 1.
                builder.composable("folder_detail/{collectionId}/{folderId}", navigateToStream, content = androidx.compose.runtime.internal.composableLambdaInstance(-1886230006, true, ComposableRouteSimpleLambda(navController, 0)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())

                builder.composable("plugins", content = androidx.compose.runtime.internal.composableLambdaInstance(1484239057, true, ComposableRouteSimpleLambda(navController, 1)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())

                builder.composable("account", content = androidx.compose.runtime.internal.composableLambdaInstance(306283787, true, NavRouteContent(navController, 4)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())

                builder.composable("auth_sign_in", content = androidx.compose.runtime.internal.composableLambdaInstance(-1796169716, true, NavRouteContent(navController, 5)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())

                builder.composable("auth_qr_sign_in", content = androidx.compose.runtime.internal.composableLambdaInstance(396344077, true, NavRouteContent(navController, 6)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())

                builder.composable("layout_settings", content = androidx.compose.runtime.internal.composableLambdaInstance(-1706109426, true, NavRouteContent(navController, 7)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())
                // These two routes pass a plain trailing lambda instead of a
                // composableLambdaInstance wrapper. Each shows the settings section route with a
                // fixed tab, and neither uses the controller.
                builder.composable("bellebex_settings") { app.ui.settings.SectionRoute(app.ui.settings.SectionTab.Bellebex) }
                builder.composable("animeskip_settings") { app.ui.settings.SectionRoute(app.ui.settings.SectionTab.AnimeSkip) }

                // type and name are path segments, and year is the only query parameter.
                val navigateToStream2 = listOf(
                    navArgument("type", RouteArgumentLambda(22) as NavArgumentBuilder.() -> Unit),
                    navArgument("name", RouteArgumentLambda(23) as NavArgumentBuilder.() -> Unit),
                    navArgument("year", RouteArgumentLambda(24) as NavArgumentBuilder.() -> Unit)
                )
                builder.composable(
                    "more_like_this/{type}/{name}?year={year}",
                    navigateToStream2,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(486404367, true, NavRouteContent(navController, 8)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
                )

                builder.composable("channels", content = androidx.compose.runtime.internal.composableLambdaInstance(-1616049136, true, NavRouteContent(navController, 9)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())

                // channelId is the only path segment; ended and failed are query parameters.
                val navigateToStream3 = listOf(
                    navArgument("channelId", RouteArgumentLambda(25) as NavArgumentBuilder.() -> Unit),
                    navArgument("ended", RouteArgumentLambda(26) as NavArgumentBuilder.() -> Unit),
                    navArgument("failed", RouteArgumentLambda(27) as NavArgumentBuilder.() -> Unit)
                )
                builder.composable(
                    "channel_tune/{channelId}?ended={ended}&failed={failed}",
                    navigateToStream3,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(576464657, true, NavRouteContent(navController, 14)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
                )

                // catalogId, addonId and type fill the path, and fromSearch is the only query
                // parameter.
                val navigateToStream4 = listOf(
                    navArgument("catalogId", NavArgumentLambda3(19) as NavArgumentBuilder.() -> Unit),
                    navArgument("addonId", NavArgumentLambda3(29) as NavArgumentBuilder.() -> Unit),
                    navArgument("type", NavArgumentLambda(9) as NavArgumentBuilder.() -> Unit),
                    navArgument("fromSearch", NavArgumentLambda(20) as NavArgumentBuilder.() -> Unit)
                )
                builder.composable(
                    "catalog_see_all/{catalogId}/{addonId}/{type}?fromSearch={fromSearch}",
                    navigateToStream4,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(-1525988846, true, NavRouteContent(navController, 17)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
                )

                // personName sits in a path segment, so a name containing a slash must be encoded
                // before navigating.
                val navigateToStream5 = listOf(
                    navArgument("personId", NavArgumentLambda2(8) as NavArgumentBuilder.() -> Unit),
                    navArgument("personName", NavArgumentLambda2(10) as NavArgumentBuilder.() -> Unit),
                    navArgument("preferCrew", NavArgumentLambda2(15) as NavArgumentBuilder.() -> Unit)
                )
                builder.composable(
                    "cast_detail/{personId}/{personName}?preferCrew={preferCrew}",
                    navigateToStream5,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(-535325656, true, NavRouteContent(navController, 10)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
                )

                // Three path segments plus one query parameter, sourceType, each matched to the
                // pattern below by name.
                val navigateToStream6 = listOf(
                    navArgument("entityKind", NavArgumentBuilderLambda(0) as NavArgumentBuilder.() -> Unit),
                    navArgument("entityId", NavArgumentBuilderLambda(1) as NavArgumentBuilder.() -> Unit),
                    navArgument("entityName", NavArgumentBuilderLambda(2) as NavArgumentBuilder.() -> Unit),
                    navArgument("sourceType", NavArgumentBuilderLambda(3) as NavArgumentBuilder.() -> Unit)
                )
                builder.composable(
                    "tmdb_entity_browse/{entityKind}/{entityId}/{entityName}?sourceType={sourceType}",
                    navigateToStream6,
                    content = androidx.compose.runtime.internal.composableLambdaInstance(1657188137, true, NavRouteContent(navController, 11)).castTo<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
                )
            }
            else -> {
                // The function is called on every draw pass and must return a Boolean, or the cast
                // below throws.
                val function = primary as Function0<*>
                val shapes = secondary as androidx.compose.ui.graphics.ImageBitmap
                val closedColor = tertiary as androidx.compose.ui.graphics.BlendModeColorFilter
                val openColor = receiver as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                // drawContent() runs before the visibility check, so it happens even when nothing is drawn.
                openColor.drawContent()
                val contentAlpha: androidx.compose.ui.graphics.drawscope.DrawScope = openColor
                val value3 = function.invoke() as Boolean
                // When the function returns false, only the content is drawn, and neither the
                // image nor flag is looked at.
                if (!value3) return Unit

                if (flag) {
                    // The center is the pivot, so scale(-1, 1) mirrors across the vertical center
                    // line. In an area 200 wide, x 20 lands at 180.
                    val width = contentAlpha.center
                    val drawContext = contentAlpha.drawContext
                    val previousSize = drawContext.size
                    // This save is paired with the restore in the finally block below, which keeps
                    // the canvas save stack balanced.
                    drawContext.canvas.save()
                    // Draw flipped horizontally, then restore the canvas state
                    try {
                        drawContext.transform.scale(-1f, 1f, width)
                        // drawImage places the image at the top-left by default, so after the
                        // mirror it sits at the right edge. A 50-wide image in a 200-wide area
                        // covers 150 to 200, flipped.
                        openColor.drawImage(shapes, colorFilter = closedColor)
                    } finally {
                        // Kept in finally so the mirror is undone even when drawImage throws. Without it,
                        // later drawing on this context would stay flipped.
                        drawContext.canvas.restore()
                        // The size read before the transform is written back as well, so
                        // drawContext.size ends as it was on entry.
                        drawContext.size = previousSize
                    }
                } else {
                    // Without the flag, the image stays at the top-left, unmirrored, with the same
                    // color filter.
                    openColor.drawImage(shapes, colorFilter = closedColor)
                }
            }
        }
        // Branches 0 to 3 end here; the drawing branch can also return Unit early when the
        // function gives false.
        return Unit
    }
}
