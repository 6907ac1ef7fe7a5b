/*
 * Gathers static helpers for a Compose TV app: navigation between home, detail and stream screens,
 * small composables such as an initial avatar, an IMDb label and a selection-handle popup, and
 * plain utilities for arrays, packed longs, genre names, Lottie loading and Preferences DataStore.
 * Several functions work as pairs: AppThemedContainer wraps AppNavHost, DirectionalPanel places
 * its handle through ShowBottomSheet, ScrollableFrame gets its SessionHost from
 * rememberDrawerState, and prefetchAssets starts from loadLottieComposition.
 * getPreferencesDataStoreFile builds a file name that createDataStore's produceFile can return.
 * Some state outlives a single call: the enabled flag, the last text constrainer kept by
 * MinLinesConstrainerBridge, and the bitmap, canvas and draw scope that drawToCachedBitmap reuses
 * through SelectionHandleBridge.
 */
package app.coroutines2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.text.modifiers.bridge.MinLinesConstrainerBridge
import androidx.compose.foundation.text.selection.bridge.SelectionHandleBridge
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.core.view.allViews
import androidx.customview.poolingcontainer.bridge.PoolingContainerBridge
import androidx.customview.poolingcontainer.callPoolingContainerOnRelease
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.bridge.ComposeNavGraphNavigatorBridge
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.NavHost
import androidx.tv.material3.Text
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.lagradost.cloudstream3.utils.StringMatchComparator
import com.sysalin.tv.data.local.preloadLottieImages
import com.sysalin.tv.domain.model.WatchProgress
import com.richflix.tv.R
import config.FeatureFlags
import app.home.ContentItem
import app.home.InProgressItem
import app.home.NextUp
import events.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import network.NetworkSource
import okio.Buffer
import app.ui2.PlaybackAvailability
import app.nav.NavArgumentLambda
import app.nav.NavArgumentLambda2
import app.nav.NavRoutes
import app.nav.DetailRouteArgs
import app.nav.PlaybackRouteArgs
import app.library.ui.DialogLambda
import app.library.ui.NavigationLambda
import app.ui.account.ActionHandler
import app.ui.account.SessionHost
import app.ui.account.AccountLocalDataResetService
import app.auth.AccountState
import stats.PlaybackStatsConfig
import display.refresh.PlaybackStatsSnapshot
import app.nav.DetailDestination
import app.ui.theme.AppColors
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.AppTypography
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui.ComposeContentLambda
import widgets.preloadLottieFonts
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.ceil
import kotlin.math.roundToInt

object ComposeUtils {
@JvmField
@Volatile
var enabled: Boolean = false

@JvmStatic
fun setEnabled(value: Boolean) {
    enabled = value
}

/**
 * Implementations receive failures through onFailure and events through onEvent, and decide
 * themselves how each is handled.
 */
abstract class ResultCallback {
    abstract fun onFailure(error: Throwable)

    abstract fun onEvent(event: Event)
}

// Reuses the given or the last created constrainer while its inputs are unchanged.
@JvmStatic
fun resolveMinLinesConstrainer(
    previous: Any?,
    layoutDirection: LayoutDirection,
    style: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver
): Any {
    // A match needs the same layout direction, an equal style after resolveDefaults, the same
    // density value and the very same resolver instance. An equal but separate resolver object
    // fails the === test and leads to a new constrainer.
    if (previous != null && layoutDirection == MinLinesConstrainerBridge.layoutDirection(previous) &&
        resolveDefaults(style, layoutDirection) == MinLinesConstrainerBridge.inputTextStyle(previous) &&
        density.density == MinLinesConstrainerBridge.density(previous).density && fontFamilyResolver === MinLinesConstrainerBridge.fontFamilyResolver(previous)
    ) {
        return previous
    }
    // When the caller's constrainer is null or no longer matches, the one most recently built by
    // any caller is tried next, so a caller passing null can pick up a constrainer built elsewhere
    // for the same inputs.
    val last = MinLinesConstrainerBridge.getLast()
    if (last != null && layoutDirection == MinLinesConstrainerBridge.layoutDirection(last) &&
        resolveDefaults(style, layoutDirection) == MinLinesConstrainerBridge.inputTextStyle(last) &&
        density.density == MinLinesConstrainerBridge.density(last).density && fontFamilyResolver === MinLinesConstrainerBridge.fontFamilyResolver(last)
    ) {
        return last
    }
    // The resolved style is what create receives, and the checks above compare a resolved style
    // against inputTextStyle of the candidate.
    val resolvedStyle = resolveDefaults(style, layoutDirection)
    // The Density is rebuilt from its two values, so the stored constrainer holds its own Density
    // object rather than the caller's.
    val constrainer = MinLinesConstrainerBridge.create(
        layoutDirection,
        resolvedStyle,
        Density(density.density, density.fontScale),
        fontFamilyResolver
    )
    // The new constrainer is stored as the shared last one before returning, so the next call with
    // matching inputs reuses it even when that caller passes null.
    MinLinesConstrainerBridge.setLast(constrainer)
    return constrainer
}

@Composable
@JvmStatic
fun currentAppColors(): AppColors = LocalAppColors.current

@Composable
@JvmStatic
fun currentAppTypography(): AppTypography = LocalAppTypography.current

/**
 * Returns the AppRadius object directly instead of reading a composition local, so no provider in
 * the tree can replace it.
 */
@Composable
@JvmStatic
fun currentAppShapes(): AppRadius = AppRadius

@Composable
@JvmStatic
fun rememberDrawerState(content: @Composable (AccountLocalDataResetService, AccountState, () -> Unit) -> Unit): SessionHost {
    // Keyed on content: a different content lambda yields a new SessionHost, which rebuilds the
    // handler below and restarts the effect keyed on it.
    val sessionHost = remember(content) { SessionHost(content) }
    val effect = remember(sessionHost) {
        ActionHandler(sessionHost, 0)
    }
    // The handler object itself serves as the effect body. DisposableEffect runs it on entering
    // composition and again whenever sessionHost changes, disposing the earlier run first.
    DisposableEffect(sessionHost, effect = effect as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult)
    return sessionHost
}

@Composable
@JvmStatic
fun AppNavHost(
    navController: NavHostController,
    startDestination: String,
    isAutoPlaySupported: Boolean
) {
    val authViewModel = PlaybackAvailability.authLocal().current
    val context = LocalContext.current
    // The four transition objects are remembered without keys, so each is built once and stays the
    // same object across recompositions of this host.
    val useBackAnimation = remember { NavArgumentLambda2(8) }
    val noBackAnimation = remember { NavArgumentLambda2(9) }
    val onStreamContent = remember { NavArgumentLambda2(10) }
    val defaultContent = remember { NavArgumentLambda2(11) }
    // The graph builder captures the controller, auth value, context and auto-play flag, so it is
    // rebuilt whenever any one of those four changes.
    val onSearchClick = remember(navController, authViewModel, context, isAutoPlaySupported) {
        NavigationLambda(
            navController,
            authViewModel,
            context,
            isAutoPlaySupported,
            3
        )
    }

    // Each remembered object is cast to the lambda type NavHost expects. A cast holds only if that
    // class implements the function type; otherwise a ClassCastException is thrown here at
    // runtime.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = useBackAnimation as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
        exitTransition = noBackAnimation as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
        popEnterTransition = onStreamContent as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
        popExitTransition = defaultContent as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
        builder = onSearchClick as androidx.navigation.NavGraphBuilder.() -> Unit
    )
}

@Composable
@JvmStatic
fun InitialAvatar(
    name: String,
    colorHex: String,
    modifier: Modifier = Modifier,
    size: Dp,
    imageUrl: String?,
    crossfade: Boolean = true
) {
    val defaultColor = Color(0xFF1E88E5)
    // parseColor throws IllegalArgumentException on text it can't read, such as "#12" or
    // "not-a-color". runCatching turns that into the default color, so a bad hex value never
    // breaks the avatar.
    val backgroundColor = runCatching {
        Color(android.graphics.Color.parseColor(colorHex))
    }.getOrDefault(defaultColor)

    // "alice" gives "A"; an empty name has no first char and shows "?".
    val initialLetter = name.firstOrNull()?.uppercaseChar()?.toString() ?: "?"
    // The letter scales with the circle: a 48.dp avatar gets 19.2.sp.
    val fontSize = (size.value * 0.4f).sp
    val context = LocalContext.current
    // The request is rebuilt only when the URL, context or crossfade flag changes. A null URL
    // yields a null request and selects the letter branch below.
    val imageRequest = remember(imageUrl, context, crossfade) {
        imageUrl?.let {
            ImageRequest.Builder(context)
                .data(it)
                .crossfade(crossfade)
                .build()
        }
    }

    // Size, clip and background come ahead of the caller's modifier in the chain, so the circle
    // and its color are set before anything the caller adds.
    Box(
        modifier = Modifier.size(size)
            .clip(CircleShape)
            .background(backgroundColor, CircleShape)
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // With any non-null URL the image takes the place of the letter. The letter is not drawn
        // behind it, so any area the image leaves empty shows only the background color.
        if (imageRequest != null) {
            AsyncImage(
                model = imageRequest,
                contentDescription = name,
                modifier = Modifier.size(size).clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        } else {
            Text(
                text = initialLetter,
                color = Color.White,
                fontSize = fontSize,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Composable
@JvmStatic
fun ImdbLogo(
    logoModifier: Modifier,
    textStyle: TextStyle,
    color: Color,
    modifier: Modifier = Modifier
) {
    // The same string serves as the image's content description and as the visible fallback text.
    val contentDescription = stringResource(R.string.cd_imdb)
    // FeatureFlags.enabled picks the logo image. When it is off, the text fallback is laid out
    // with modifier, while logoModifier applies only to the image.
    if (FeatureFlags.enabled) {
        val context = LocalContext.current
        // Keyed on context alone because the raw resource never changes.
        val imageRequest = remember(context) {
            ImageRequest.Builder(context)
                .data(R.raw.imdb_logo_2016)
                .build()
        }
        AsyncImage(
            model = imageRequest,
            contentDescription = contentDescription,
            modifier = logoModifier,
            contentScale = ContentScale.Fit
        )
    } else {
        Text(
            text = contentDescription,
            modifier = modifier,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )
    }
}

@JvmStatic
fun navigateToDetailFromPlayer(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController,
    destination: DetailDestination,
    playOnLoad: Boolean,
    manualSelection: Boolean
) {
    val args = backStackEntry.arguments
    // toBooleanStrictOrNull accepts only the exact text "true" or "false", so "TRUE", "1" or a
    // missing argument all count as false.
    val shouldReturnToHome = args?.getString("returnToHomeOnBack")?.toBooleanStrictOrNull() == true
    val currentRoute = navController.currentBackStackEntry?.destination?.route
    // The pattern comes from the route currently on top of the stack, not from backStackEntry, and
    // is handed with 17 to StringMatchComparator as navigate's second argument.
    val expectedRoute = NavRoutes.buildRoutePattern(currentRoute)
    // heroBackdropUrl and the two play flags travel with the destination. The two nulls sit where
    // navigateBackToDetail passes season and episode, so no return focus is set.
    navController.navigate(
        DetailRouteArgs.create(
            destination.itemId,
            destination.itemType,
            destination.addonBaseUrl,
            null,
            null,
            shouldReturnToHome,
            destination.heroBackdropUrl,
            playOnLoad,
            manualSelection
        ),
        StringMatchComparator(expectedRoute, 17)
    )
}

@JvmStatic
fun navigateBackToDetail(
    navController: NavHostController,
    season: Int?,
    episode: Int?,
    itemId: String,
    itemType: String,
    returnToHomeOnBack: Boolean,
    arguments: Bundle?
) {
    // currentBackStack is read once as a snapshot. The search runs from the top down, so the most
    // recent matching detail entry wins.
    val backStackEntries: List<NavBackStackEntry> = navController.currentBackStack.value
    val detailEntry = backStackEntries
        .asReversed()
        .firstOrNull { entry ->
            val entryItemId = entry.arguments?.getString("itemId") ?: ""
            val entryItemType = entry.arguments?.getString("itemType") ?: ""
            val route = entry.destination.route
            // Missing arguments become "", and a blank type on either side acts as a wildcard. An
            // entry typed "Series" matches a request for "series", and an entry with no type
            // matches any request with the same itemId.
            route != null && route.startsWith("detail/") && entryItemId == itemId &&
                    (entryItemType.isBlank() || itemType.isBlank() || entryItemType.equals(itemType, ignoreCase = true))
        }

    if (detailEntry != null) {
        // The focus values go into the entry's SavedStateHandle before the pop, so they are
        // already there when that detail screen is on top again. A null season or episode is
        // stored as null.
        detailEntry.savedStateHandle["returnFocusSeason"] = season
        detailEntry.savedStateHandle["returnFocusEpisode"] = episode
        // Pops down to the topmost entry registered with this exact route pattern and keeps that
        // entry, because inclusive is false. If the string differs in any character from the
        // registered route, nothing is found and nothing is popped.
        navController.popBackStack(
            "detail/{itemId}/{itemType}?addonBaseUrl={addonBaseUrl}&returnFocusSeason={returnFocusSeason}&returnFocusEpisode={returnFocusEpisode}&returnToHomeOnBack={returnToHomeOnBack}&heroBackdropUrl={heroBackdropUrl}&playOnLoad={playOnLoad}&manualSelection={manualSelection}",
            false
        )
    } else {
        // With no detail entry on the stack, the player is left (so it ends and saves its progress, as
        // the pop above ends it) and a new detail is pushed with the focus season and episode as
        // route arguments instead.
        navController.popBackStack()
        // The backdrop comes from the caller's arguments under the key "backdrop". A null bundle
        // or a missing key passes null.
        val detailRoute = DetailRouteArgs.create(
            itemId,
            itemType,
            null,
            season,
            episode,
            returnToHomeOnBack,
            arguments?.getString("backdrop")
        )
        navController.navigate(detailRoute, NavArgumentLambda(24))
    }
}

@JvmStatic
fun navigateToStreamRoute(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController
): Boolean {
    val args = backStackEntry.arguments
    // This uses the same strict parse as navigateToDetailFromPlayer: only the exact text "true"
    // turns the flag on.
    val autoPlayValue = args?.getString("autoPlayNav")?.toBooleanStrictOrNull() == true
    // The top entry is captured before popping. It is kept only when NavRoutes.isStreamRoute
    // accepts its route together with the auto-play flag.
    val fallbackBackEntry = navController.currentBackStackEntry?.takeIf {
        NavRoutes.isStreamRoute(it.destination.route, autoPlayValue)
    }
    // Pops to the topmost stream entry without removing it. The result is false when no entry on
    // the stack has this exact route pattern, and then nothing is popped.
    val stream360 = navController.popBackStack(
        "stream/{videoId}/{contentType}/{title}?poster={poster}&backdrop={backdrop}&logo={logo}&season={season}&episode={episode}&episodeName={episodeName}&genres={genres}&year={year}&contentId={contentId}&contentName={contentName}&runtime={runtime}&manualSelection={manualSelection}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&startFromBeginning={startFromBeginning}&contentLanguage={contentLanguage}&profileId={profileId}",
        false
    )
    // The restore flag is written only after a successful pop, and only on the entry captured
    // above. The returned Boolean tells the caller whether the pop happened.
    if (stream360 && fallbackBackEntry != null) {
        fallbackBackEntry.savedStateHandle["restoreSourceSelection"] = true
    }
    return stream360
}

// Bit 2 of defaultsMask leaves manual selection off, bit 4 leaves start-from-beginning off.
@JvmStatic
fun buildStreamRoute(item: ContentItem, defaultsMask: Int): String {
    // For example, defaultsMask 0 sets both flags true, 2 sets only manualSelection false, and 6
    // sets both false. Other bits, such as 1, change nothing.
    val manualSelection = defaultsMask and 2 == 0
    val startFromBeginning = defaultsMask and 4 == 0
    // Both branches build the same argument list from different sources: progress for an
    // in-progress item and info for a next-up item. A contentType of "series" in any letter case
    // sets the flag after manualSelection, and the flag after that is always true.
    return when (item) {
        is InProgressItem -> {
            val progress = item.progress
            PlaybackRouteArgs.create(
                progress.videoId,
                progress.contentType,
                progress.name,
                progress.poster,
                progress.backdrop,
                progress.logo,
                progress.season,
                progress.episode,
                progress.episodeTitle,
                null,
                null,
                progress.contentId,
                progress.name,
                null,
                manualSelection,
                progress.contentType.equals("series", ignoreCase = true),
                true,
                startFromBeginning,
                item.contentLanguage
            )
        }
        is NextUp -> {
            val info = item.info
            PlaybackRouteArgs.create(
                info.videoId,
                info.contentType,
                info.name,
                info.poster,
                info.backdrop,
                info.logo,
                info.season,
                info.episode,
                info.episodeTitle,
                null,
                null,
                info.contentId,
                info.name,
                null,
                manualSelection,
                info.contentType.equals("series", ignoreCase = true),
                true,
                startFromBeginning,
                info.contentLanguage
            )
        }
    }
}

@JvmStatic
fun formatResumeProgress(
    progress: WatchProgress,
    resumeLabel: String,
    percentWatchedLabel: String,
    hoursMinLeftLabel: String,
    minLeftLabel: String
): String {
    // When the stored position is 0 or less, position is derived from progressPercent instead. For
    // example, progressPercent 25 with duration 4,000,000 ms gives 1,000,000 ms.
    val safeDuration = progress.duration
    val progressPercent = progress.progressPercent
    val safePosition = when {
        progress.position > 0L -> progress.position
        safeDuration > 0L && progressPercent != null ->
            (progressPercent / 100f * safeDuration).toLong()
        else -> 0L
    }

    // Without a duration, progressPercentage is read as a 0..1 fraction: 0.374 gives 37 and the
    // percent label. Anything that rounds to 0, including negatives clamped to 0, gives the plain
    // resume label.
    if (safeDuration <= 0L) {
        val percentage = (progress.progressPercentage * 100f).roundToInt().coerceIn(0, 100)
        return if (percentage > 0) String.format(percentWatchedLabel, percentage) else resumeLabel
    }

    // Remaining time never goes negative; a position past the end gives 0 ms. For example,
    // duration 5,400,000 and position 1,800,000 leave 3,600,000 ms, which is 60 minutes, so hours
    // 1 and minutes 0 go into the hours label.
    val remainingMs = (safeDuration - safePosition).coerceAtLeast(0L)
    val remainingMinutes = TimeUnit.MILLISECONDS.toMinutes(remainingMs)
    val hours = remainingMinutes / 60
    val minutes = remainingMinutes % 60

    return if (hours > 0L) {
        String.format(hoursMinLeftLabel, hours, minutes)
    } else {
        // Under an hour the minute count is at least 1: 20 seconds left truncates to 0 minutes and
        // is shown as 1.
        val minutesLeft = remainingMinutes.coerceAtLeast(1L)
        String.format(minLeftLabel, minutesLeft)
    }
}

@Composable
@JvmStatic
fun AppThemedContainer(
    navController: NavHostController,
    startDestination: String,
    isAutoPlaySupported: Boolean
) {
    // AppNavHost is composed as the content of PlaybackAvailability.Content, inside that wrapper
    // rather than directly.
    PlaybackAvailability.Content {
        AppNavHost(navController, startDestination, isAutoPlaySupported)
    }
}

@Composable
@JvmStatic
fun DirectionalPanel(
    offsetProvider: Any,
    isStartHandle: Boolean,
    direction: ResolvedTextDirection,
    handlesCrossed: Boolean,
    minTouchTargetSize: DpSize = DpSize.Unspecified,
    topSpacing: Float,
    modifier: Modifier
) {
    // Ltr text with uncrossed handles, or Rtl text with crossed handles, counts as left-to-right
    // order. In that order the start handle is on the left and the end handle on the right. For
    // example, an end handle in uncrossed Rtl text gives isLtrOrder false and so isLeft true.
    val isLtrOrder = (direction == ResolvedTextDirection.Ltr && !handlesCrossed) ||
            (direction == ResolvedTextDirection.Rtl && handlesCrossed)
    val isLeft = if (isStartHandle) isLtrOrder else !isLtrOrder

    // A left handle passes TopRight as its reference point to ShowBottomSheet, and a right handle
    // passes TopLeft.
    val handleReferencePoint = if (isLeft) {
        AbsoluteAlignment.TopRight
    } else {
        AbsoluteAlignment.TopLeft
    }
    // Rebuilt only when the offset provider, the start flag or the handle side changes.
    val semanticsProperties = remember(offsetProvider, isStartHandle, isLeft) {
        SelectionHandleBridge.semanticsProperties(offsetProvider, isStartHandle, isLeft)
    }
    val semanticsModifier = modifier.semantics(mergeDescendants = false, properties = semanticsProperties)
    val viewConfiguration = LocalViewConfiguration.current

    // With the default DpSize.Unspecified, both touch-target values passed on are NaN. The popup
    // content object is cast to a composable lambda, so it must implement that function type.
    ShowBottomSheet(
        offsetProvider,
        handleReferencePoint,
        SelectionHandleBridge.popupContent(viewConfiguration, minTouchTargetSize.width.value, minTouchTargetSize.height.value, isLeft, semanticsModifier, offsetProvider) as @Composable () -> Unit
    )
}

@JvmStatic
fun createDataStore(
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    migrations: List<DataMigration<Preferences>>,
    scope: CoroutineScope,
    produceFile: () -> File
): DataStore<Preferences> {
    // PreferenceDataStoreFactory requires the produced file's extension to be preferences_pb, and
    // getPreferencesDataStoreFile below builds such a name. With a null corruptionHandler, a
    // corrupt file surfaces as an error on read.
    return PreferenceDataStoreFactory.create(corruptionHandler, migrations, scope, produceFile)
}

@Composable
@JvmStatic
fun ClickableSurface(
    modifier: Modifier,
    onClick: () -> Unit,
    onPlayPause: Boolean
) {
    // The spacer's size comes from the handle dimensions in SelectionHandleBridge, read as dp. The
    // click and play-pause behavior is attached through composed, which builds the modifier within
    // composition at each place it is used.
    Spacer(
        modifier = modifier.size(Dp(SelectionHandleBridge.handleWidth()), Dp(SelectionHandleBridge.handleHeight()))
            .composed(factory = DialogLambda(onClick, onPlayPause) as @Composable Modifier.() -> Modifier)
    )
}

@Composable
@JvmStatic
fun rememberNavControllerWithCallbacks(
    vararg navigators: Navigator<out NavDestination>
): NavHostController {
    // The library's own rememberNavController, which this copied (with its private createNavController).
    return androidx.navigation.compose.rememberNavController(*navigators)
}

@Composable
@JvmStatic
fun ShowBottomSheet(
    positionProvider: Any,
    handleReferencePoint: Alignment,
    content: @Composable () -> Unit
) {
    // The positioner is rebuilt when the alignment or provider object changes; otherwise the same
    // positioner is reused across recompositions.
    val popupPositioner = remember(handleReferencePoint, positionProvider) {
        SelectionHandleBridge.handlePositionProvider(handleReferencePoint, positionProvider)
    }

    // Default PopupProperties leave the popup non-focusable, so key focus stays with the content
    // underneath.
    Popup(
        popupPositionProvider = popupPositioner,
        properties = PopupProperties(),
        content = content
    )
}

@Composable
@JvmStatic
fun ScrollableFrame(
    modifier: Modifier,
    localEffect: ProvidableCompositionLocal<SessionHost>,
    sheetBehavior: @Composable () -> Unit
) {
    // Holds a value handed to ComposeContentLambda. It starts as null and lasts as long as this
    // frame stays in composition.
    val contentState = remember { mutableStateOf<Any?>(null) }
    // Content that does nothing still yields a SessionHost tied to this frame's composition
    // through rememberDrawerState.
    val sessionHost = rememberDrawerState { _, _, _ -> }

    // Descendants that read localEffect get this frame's sessionHost.
    CompositionLocalProvider(localEffect provides sessionHost) {
        ComposeContentLambda(modifier, contentState, sheetBehavior as androidx.compose.runtime.internal.ComposableLambda, sessionHost)
    }
}

// Draws a filled circle with a square corner into a shared alpha bitmap, reusing it while it is large enough.
@JvmStatic
fun drawToCachedBitmap(
    cacheDrawScope: CacheDrawScope,
    radius: Float
): ImageBitmap {
    // The side is twice the rounded-up radius: radius 10.3 gives 22 px.
    val bitmapSide = ceil(radius).toInt() * 2

    var imageBitmap = SelectionHandleBridge.imageBitmap()
    var canvas = SelectionHandleBridge.canvas()
    var drawScope = SelectionHandleBridge.canvasDrawScope()
    // The shared bitmap only ever grows. It is replaced when it is missing or smaller than needed
    // in either dimension, and a larger earlier one is kept, so the bitmap can exceed bitmapSide.
    // The canvas is rebuilt with it because a canvas draws into one fixed bitmap.
    if (imageBitmap == null || canvas == null ||
        bitmapSide > imageBitmap.width || bitmapSide > imageBitmap.height
    ) {
        imageBitmap = ImageBitmap(bitmapSide, bitmapSide, ImageBitmapConfig.Alpha8)
        SelectionHandleBridge.setImageBitmap(imageBitmap)
        canvas = Canvas(imageBitmap)
        SelectionHandleBridge.setCanvas(canvas)
    }
    // The draw scope doesn't depend on the bitmap size, so it is made once and then reused.
    if (drawScope == null) {
        drawScope = CanvasDrawScope()
        SelectionHandleBridge.setCanvasDrawScope(drawScope)
    }

    val drawParams = drawScope.drawContext
    val layoutDirection = cacheDrawScope.layoutDirection
    val bitmapSize = Size(imageBitmap.width.toFloat(), imageBitmap.height.toFloat())
    // The shared draw scope's context is saved here and put back after drawing. Any other user of
    // the same CanvasDrawScope then finds its density, direction, canvas and size unchanged.
    val previousDensity = drawParams.density
    val previousLayoutDirection = drawParams.layoutDirection
    val previousCanvas = drawParams.canvas
    val previousSize = drawParams.size

    // Size is set to the whole bitmap before drawing, so the clear below also wipes what an
    // earlier, larger radius left behind.
    drawParams.density = cacheDrawScope
    drawParams.layoutDirection = layoutDirection
    drawParams.canvas = canvas
    drawParams.size = bitmapSize
    canvas.save()
    // BlendMode.Clear zeroes every pixel it covers, whatever color is given.
    drawScope.drawRect(
        color = Color.Black,
        size = drawScope.size,
        blendMode = BlendMode.Clear
    )
    // The square covers the top-left quarter of the circle's bounding box. In an Alpha8 bitmap
    // only the alpha of these colors is stored.
    drawScope.drawRect(
        color = Color(0xFF000000),
        topLeft = Offset.Zero,
        size = Size(radius, radius)
    )
    drawScope.drawCircle(
        color = Color(0xFF000000),
        radius = radius,
        center = Offset(radius, radius)
    )
    canvas.restore()
    drawParams.density = previousDensity
    drawParams.layoutDirection = previousLayoutDirection
    drawParams.canvas = previousCanvas
    drawParams.size = previousSize
    // The returned bitmap is the shared one. A later call overwrites its pixels, so a caller can't
    // rely on it keeping this drawing.
    return imageBitmap
}

@JvmStatic
fun createJsonWithConfig(configurator: JsonBuilder.() -> Unit): Json {
    // Json(from, builder) starts from Json.Default's settings, lets configurator change them and
    // returns a new instance; Json.Default itself is not modified.
    val json = Json.Default
    return Json(json, configurator)
}

@JvmStatic
fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
    // For example, [a, b, c, d] with index 1 gives [a, c, d]. index must be in 0 until size, and
    // an empty array fails at once because size - 1 is negative.
    val size = array.size
    val newArray = arrayOfNulls<Any?>(size - 1)

    array.copyInto(newArray, 0, 0, index)
    array.copyInto(newArray, index, index + 1, size)

    return newArray
}

@JvmStatic
fun removeTwoAt(index: Int, array: Array<Any?>): Array<Any?> {
    // Drops the items at index and index + 1: [a, b, c, d] with index 1 gives [a, d]. index + 2
    // must not exceed size.
    val size = array.size
    val newArray = arrayOfNulls<Any?>(size - 2)

    array.copyInto(newArray, 0, 0, index)
    array.copyInto(newArray, index, index + 2, size)

    return newArray
}

@JvmStatic
fun insertTwoAt(
    array: Array<Any?>,
    index: Int,
    first: Any?,
    second: Any?
): Array<Any?> {
    // This reverses removeTwoAt: the tail from index moves two slots right, then the pair fills
    // the gap. [a, b] with index 1 gives [a, x, y, b], and index may equal size to append at the
    // end.
    val newArray = arrayOfNulls<Any?>(array.size + 2)
    array.copyInto(newArray, 0, 0, index)
    array.copyInto(newArray, index + 2, index, array.size)
    newArray[index] = first
    newArray[index + 1] = second
    return newArray
}

@JvmStatic
fun createNavController(context: Context): NavHostController {
    // The Compose graph navigator is built from this controller's own provider and added first.
    // ComposeNavigator and DialogNavigator follow, so the graph can resolve composable and dialog
    // destinations.
    val navController = NavHostController(context)
    val navigatorProvider = navController.navigatorProvider
    navigatorProvider.addNavigator(ComposeNavGraphNavigatorBridge.create(navigatorProvider))
    navController.navigatorProvider.addNavigator(ComposeNavigator())
    navController.navigatorProvider.addNavigator(DialogNavigator())
    return navController
}

/**
 * The mask matters for the low half: toLong sign-extends, so a negative raw pattern such as that
 * of -1f would otherwise fill the upper 32 bits. For example, 1f and 2f give 0x3F80000040000000.
 */
@JvmStatic
fun packFloatsToLong(val1: Float, val2: Float): Long =
    (val1.toRawBits().toLong() shl 32) or (val2.toRawBits().toLong() and 0xFFFFFFFFL)

/**
 * Returns the five-bit field of shift that starts at bit position bits. For example, shift 352
 * with bits 5 gives 11.
 */
@JvmStatic
fun extractBits(shift: Int, bits: Int): Int =
    (shift shr bits) and 31

@JvmStatic
fun getPoolingContainerHolder(view: View): Any {
    // The holder is created on first use and stored as a view tag, so later calls for the same
    // view return the same object.
    var holder = view.getTag(R.id.pooling_container_listener_holder_tag)
    if (holder == null) {
        holder = PoolingContainerBridge.newHolder()
        view.setTag(R.id.pooling_container_listener_holder_tag, holder)
    }
    return holder
}

@JvmStatic
fun disposePoolingContainers(view: View) {
    // The library's public call for what this copied: onRelease on every holder's listeners in the view and its descendants.
    view.callPoolingContainerOnRelease()
}

@JvmStatic
fun defaultSearchConfig(): PlaybackStatsSnapshot =
    PlaybackStatsSnapshot.DEFAULT

@JvmStatic
fun defaultNavOptions(): PlaybackStatsConfig =
    PlaybackStatsConfig.DEFAULT

@JvmStatic
fun defaultNavDestination(): AppSpacing =
    AppSpacing

/**
 * Codes outside 1 to 5 map to "Invalid".
 */
@JvmStatic
fun overflowToString(overflow: Int): String = when (overflow) {
    1 -> "Clip"
    2 -> "Ellipsis"
    5 -> "MiddleEllipsis"
    3 -> "Visible"
    4 -> "StartEllipsis"
    else -> "Invalid"
}

@JvmStatic
fun toIntRectFromOffsetSize(offset: Long, size: Long): IntRect {
    val offsetX = (offset shr 32).toInt()
    val offsetY = (offset and 0xFFFFFFFFL).toInt()
    val sizeW = (size shr 32).toInt()
    val sizeH = (size and 0xFFFFFFFFL).toInt()
    return IntRect(offsetX, offsetY, offsetX + sizeW, offsetY + sizeH)
}

/**
 * Math.round on a Float rounds halves up: 2.5 becomes 3 and -2.5 becomes -2.
 */
@JvmStatic
fun toIntRect(rect: Rect): IntRect = IntRect(
    left = Math.round(rect.left),
    top = Math.round(rect.top),
    right = Math.round(rect.right),
    bottom = Math.round(rect.bottom)
)

/**
 * Gives one pixel per dp and per sp, for measuring without device scaling.
 */
@JvmStatic
fun unitDensity(): Density = Density(1.0f, 1.0f)

@JvmStatic
fun localizeGenre(context: Context, genre: String): String {
    // Locale.ROOT keeps lowercasing the same in every device locale, including Turkish, where "I"
    // would otherwise become a dotless i. Hyphens become spaces, so "Sci-Fi & Fantasy" normalizes
    // to "sci fi & fantasy".
    val normalized: String = genre.lowercase(Locale.ROOT).trim().replace("-", " ")
    // An unmatched genre returns the caller's text as given, not the normalized form. "talk" and
    // "talk show" share one string.
    return when (normalized) {
        "action" -> context.getString(R.string.genre_action)
        "adventure" -> context.getString(R.string.genre_adventure)
        "animation" -> context.getString(R.string.genre_animation)
        "comedy" -> context.getString(R.string.genre_comedy)
        "crime" -> context.getString(R.string.genre_crime)
        "documentary" -> context.getString(R.string.genre_documentary)
        "drama" -> context.getString(R.string.genre_drama)
        "family" -> context.getString(R.string.genre_family)
        "fantasy" -> context.getString(R.string.genre_fantasy)
        "history" -> context.getString(R.string.genre_history)
        "horror" -> context.getString(R.string.genre_horror)
        "music" -> context.getString(R.string.genre_music)
        "musical" -> context.getString(R.string.genre_musical)
        "mystery" -> context.getString(R.string.genre_mystery)
        "romance" -> context.getString(R.string.genre_romance)
        "science fiction" -> context.getString(R.string.genre_science_fiction)
        "thriller" -> context.getString(R.string.genre_thriller)
        "tv movie" -> context.getString(R.string.genre_tv_movie)
        "war" -> context.getString(R.string.genre_war)
        "western" -> context.getString(R.string.genre_western)
        "kids" -> context.getString(R.string.genre_kids)
        "news" -> context.getString(R.string.genre_news)
        "reality" -> context.getString(R.string.genre_reality)
        "sci fi & fantasy" -> context.getString(R.string.genre_sci_fi_fantasy)
        "soap" -> context.getString(R.string.genre_soap)
        "talk" -> context.getString(R.string.genre_talk)
        "war & politics" -> context.getString(R.string.genre_war_politics)
        "biography" -> context.getString(R.string.genre_biography)
        "anime" -> context.getString(R.string.genre_anime)
        "none" -> context.getString(R.string.genre_none)
        "donghua" -> context.getString(R.string.genre_donghua)
        "short" -> context.getString(R.string.genre_short)
        "superhero" -> context.getString(R.string.genre_superhero)
        "suspense" -> context.getString(R.string.genre_suspense)
        "holiday" -> context.getString(R.string.genre_holiday)
        "children" -> context.getString(R.string.genre_children)
        "mini series" -> context.getString(R.string.genre_mini_series)
        "sporting event" -> context.getString(R.string.genre_sporting_event)
        "special interest" -> context.getString(R.string.genre_special_interest)
        "game show" -> context.getString(R.string.genre_game_show)
        "action & adventure" -> context.getString(R.string.genre_action_adventure)
        "home and garden" -> context.getString(R.string.genre_home_and_garden)
        "talk show" -> context.getString(R.string.genre_talk)
        else -> genre
    }
}

@Composable
@JvmStatic
fun localizeGenreInCompose(genre: String): String {
    // Reads LocalContext, so the lookup uses the resources of the context currently in
    // composition.
    val context = LocalContext.current
    return localizeGenre(context, genre)
}

@JvmStatic
fun localizeMediaType(context: Context, mediaType: String?): String {
    // Matching uses a lowercased, trimmed copy, and "tv" returns the literal "TV" without a
    // resource. Anything else falls back to the original text with its first char title-cased, so
    // "anime" becomes "Anime"; null gives "".
    return mediaType?.lowercase(Locale.ROOT)?.trim()?.let {
        when (it) {
            "series" -> context.getString(R.string.type_series)
            "movie" -> context.getString(R.string.type_movie)
            "tv" -> "TV"
            else -> null
        }
    } ?: mediaType?.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() } ?: ""
}

@JvmStatic
suspend fun prefetchAssets(
    context: Context,
    lottieSpecies: LottieCompositionSpec.RawRes,
    imageAssetsFolder: String?,
    fontAssetsFolder: String?,
    fontFileExtension: String?,
    cacheKey: String?
): LottieComposition {
    val lottieTask = loadLottieComposition(context, lottieSpecies, cacheKey)
    // Suspends until the task reports either a composition or a failure. A failure is rethrown
    // from here, and the preloads below are skipped.
    val composition = suspendCancellableCoroutine<LottieComposition> { continuation ->
        lottieTask.addListener { value -> continuation.resume(value) }
        lottieTask.addFailureListener { error -> continuation.resumeWithException(error) }
    }
    // Image and font preloads run on Dispatchers.IO one after the other, each only when the
    // composition declares such assets. The caller resumes on its own dispatcher afterwards.
    if (composition.images.isNotEmpty()) {
        withContext(Dispatchers.IO) {
            preloadLottieImages(composition, context, imageAssetsFolder)
        }
    }
    if (composition.fonts.isNotEmpty()) {
        withContext(Dispatchers.IO) {
            preloadLottieFonts(composition, context, fontAssetsFolder, fontFileExtension)
        }
    }
    return composition
}

@JvmStatic
fun loadLottieComposition(
    context: Context,
    loaderSpec: LottieCompositionSpec.RawRes,
    cacheKey: String?
): LottieTask<LottieComposition> {
    // The sentinel key selects the two-argument overload. Any other value, null included, is
    // passed through as the cache key.
    return if (cacheKey == "__LottieInternalDefaultCacheKey__") {
        LottieCompositionFactory.fromRawRes(context, loaderSpec.resId)
    } else {
        LottieCompositionFactory.fromRawRes(context, loaderSpec.resId, cacheKey)
    }
}

/**
 * For example, name "settings" gives datastore/settings.preferences_pb under the app's files
 * directory. The extension is the one that createDataStore's factory requires.
 */
@JvmStatic
fun getPreferencesDataStoreFile(context: Context, name: String): File =
    File(context.applicationContext.filesDir, "datastore/$name.preferences_pb")

@JvmStatic
suspend fun runInTransaction(
    dataStore: DataStore<Preferences>,
    block: suspend (MutablePreferences) -> Unit
): Preferences {
    // updateData runs each transform one at a time against the latest stored data. block edits a
    // mutable copy, and if it throws, nothing is written and the exception reaches the caller.
    return dataStore.updateData { preferences ->
        preferences.toMutablePreferences().apply { block(this) }
    }
}

@JvmStatic
suspend fun readAllBytes(networkSource: NetworkSource): Buffer {
    // use closes networkSource when reading ends, including when readAll throws and after the
    // return inside the block. The whole source is held in memory in the returned buffer.
    networkSource.use { diskBufferHandle ->
        val diskSourceBuffer = Buffer()
        diskBufferHandle.source.readAll(diskSourceBuffer)
        return diskSourceBuffer
    }
}

/**
 * Runs [block] on [context] and returns its result; SearchCatalogTask writes the search history on
 * the store's own dispatcher through this.
 */
@JvmStatic
suspend fun <T> runOn(context: kotlin.coroutines.CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    withContext(context, block)
}
