/*
 * Renders the detail page for one title from the view model's state flows. It shows one of three
 * things: a backdrop with a loading overlay, an error view with retry, or the full DetailContent
 * wired to view-model actions and navigation callbacks. List dialogs, a status toast, a trailer
 * seek overlay and a sheet host are layered on top. In play-on-load mode, playback is launched as
 * soon as metadata and a default video are known, and only the backdrop is shown. The content
 * fades in after an ON_RESUME that follows that player trip. Key events on the root Box drive
 * trailer seeking and dismissal while an expanded trailer is playing.
 */
@file:JvmName("DetailScreenKt")
@file:JvmMultifileClass

package app.ui.detail

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.data.settings.PlayerPreferences
import app.ui.components.ErrorState
import app.ui.components.LoadingOverlay
import app.ui.components.sheet.ListRemovalDialog
import app.ui.components.sheet.SheetHost
import app.ui.navigation.LocalDrawerOpen
import app.ui.settings.LocalPlayerPreferences
import app.ui.theme.AppMotion
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.Video
import com.richflix.tv.R
import java.util.Locale

/**
 * The three play callbacks share one argument order: apiType, title id, video id, name, poster,
 * backdrop, logo, season, episode, episode title, genres text, year text, context and preferences.
 * Episode calls fill season, episode and title and pass null genres and year. Movie calls do the
 * reverse.
 */
@Composable
fun DetailScreen(
    viewModel: DetailViewModel = hiltViewModel(),
    initialSeason: Int? = null,
    initialEpisode: Int? = null,
    initialFocusIndex: Int = 0,
    returnBackdropUrl: String?,
    playOnLoad: Boolean,
    preferSourceSelection: Boolean,
    onBackPress: () -> Unit,
    onContentReady: () -> Unit = {},
    onNavigateToPerson: (Int, String, String?) -> Unit,
    onNavigateToCatalog: (String, String, String, String) -> Unit,
    onNavigateToDetail: (String, String, String?) -> Unit,
    onNavigateToCollection: (String, String, String?) -> Unit = { _, _, _ -> },
    onPlayClick: (String?, String, String, String, String?, String?, String?, Int?, Int?, String?, String?, String?, Context, PlayerPreferences) -> Unit,
    onSelectSourceClick: (String?, String, String, String, String?, String?, String?, Int?, Int?, String?, String?, String?, Context, PlayerPreferences) -> Unit,
    onPlayFromStartClick: (String?, String, String, String, String?, String?, String?, Int?, Int?, String?, String?, String?, Context, PlayerPreferences) -> Unit
) {
    val playerPreferences = LocalPlayerPreferences.current
    val sheetController = viewModel.sheetController
    // Every branch of the Box below is chosen from this state, so each emission recomposes the
    // whole screen.
    val uiState by viewModel.uiState.collectAsState()
    val focusedRowIndex by viewModel.focusedRowIndex.collectAsState()
    // Until the watchlist flow first emits, the title is treated as not in the watchlist.
    val isInWatchlist by viewModel.isInWatchlist.collectAsState(initial = false)
    val selectedReview = uiState.selectedCommentReview
    // Plain remember, so this resets to 0 whenever the composition is recreated, unlike the
    // saveable focus values below.
    var selectedCommentIndex by remember { mutableIntStateOf(0) }
    // Row and item focus are saved across recreation so DetailContent can put focus back where it
    // was. They are written by the row/item callback and the item part is reset by its own
    // callback.
    var savedFocusRow by rememberSaveable { mutableIntStateOf(0) }
    var savedFocusItem by rememberSaveable { mutableIntStateOf(0) }
    var trailerFullscreen by remember { mutableStateOf(false) }
    // These three saveable flags form the play-on-load sequence. playOnLoadStarted stops a second
    // launch. navigatedToPlayer marks a pending player trip so ON_RESUME can recognise the return.
    // returnedFromPlayer ends the backdrop-only hold.
    val playOnLoadStarted = rememberSaveable { mutableStateOf(false) }
    val navigatedToPlayer = rememberSaveable { mutableStateOf(false) }
    val returnedFromPlayer = rememberSaveable { mutableStateOf(false) }

    // While play-on-load is pending, only the backdrop is shown.
    val holdForPlayOnLoad = playOnLoad && !returnedFromPlayer.value
    // Metadata counts as ready only once loading has finished and a meta object exists, so a stale
    // meta during a reload does not count.
    val isMetaReady = !uiState.isLoading && uiState.meta != null
    // Both values are keyed on playOnLoad. In normal mode they start true, so content is visible
    // at full alpha with no fade. In play-on-load mode showContent is the fade target, while
    // contentRevealed turns true only when the fade has finished.
    var showContent by remember(playOnLoad) { mutableStateOf(!playOnLoad) }
    val contentRevealed = remember(playOnLoad) { mutableStateOf(!playOnLoad) }

    // In play-on-load mode the reveal waits for both conditions. Example: the user comes back
    // while metadata is still reloading, so isMetaReady is false and the content stays hidden
    // until it turns true.
    LaunchedEffect(playOnLoad, returnedFromPlayer.value, isMetaReady) {
        if (!playOnLoad || (returnedFromPlayer.value && isMetaReady)) {
            showContent = true
        }
    }

    // The fade runs only when showContent moves from false to true. Its finishedListener is what
    // lets the backdrop drawn under the content be removed.
    val contentAlpha by animateFloatAsState(
        targetValue = if (showContent) 1f else 0f,
        animationSpec = AppMotion.contentFade(),
        label = "playOnLoadReturnContentAlpha",
        finishedListener = { contentRevealed.value = true }
    )

    // Disabled while the navigation drawer is open. Back first closes an open comment review, then
    // leaves trailer fullscreen, and only then leaves the screen.
    BackHandler(enabled = !LocalDrawerOpen.current) {
        when {
            selectedReview != null -> viewModel.closeCommentReview()
            trailerFullscreen -> trailerFullscreen = false
            else -> onBackPress()
        }
    }

    // The key handler reads these through State objects, so it always sees the current playing and
    // expanded flags.
    val isTrailerPlaying = rememberUpdatedState(uiState.isTrailerPlaying)
    val isTrailerExpanded = rememberUpdatedState(uiState.isTrailerExpanded)
    val showTrailerControls = remember { mutableStateOf(false) }
    // onTrailerSeek writes position and duration into trailerSeekState, which TrailerSeekOverlay
    // reads. The lambda is remembered once so its identity stays stable across recompositions.
    val trailerSeekState = remember { TrailerSeekState() }
    // trailerSeekCount is the net number of right minus left presses. For example, right, right,
    // left gives 1. trailerSeekTime holds the event time of the last press. Both are handed to
    // DetailContent and overwritten through its callback.
    val trailerSeekCount = remember { mutableIntStateOf(0) }
    var trailerSeekTime by remember { mutableLongStateOf(0L) }
    val lastTrailerKeyTime = remember { mutableLongStateOf(0L) }
    val onTrailerSeek: (Long, Long) -> Unit = remember {
        { position, duration -> trailerSeekState.update(position, duration) }
    }

    // Keyed on the message itself, so a new message restarts the wait. The view model clears the
    // message afterwards, which removes the toast.
    LaunchedEffect(uiState.statusMessage) {
        if (uiState.statusMessage != null) {
            viewModel.awaitAndClearStatusMessage()
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the observer is re-registered if the owner changes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && navigatedToPlayer.value) {
                // navigatedToPlayer is cleared first so later resumes are not taken as returns. In
                // this function it is set only by the play-on-load launch. returnedFromPlayer is
                // set only in play-on-load mode, which ends the hold and lets the reveal effect
                // run.
                navigatedToPlayer.value = false
                if (playOnLoad) {
                    returnedFromPlayer.value = true
                }
                viewModel.onReturnFromPlayer()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // ListenerDisposer kind 0 removes the observer from the owner's lifecycle.
        ListenerDisposer(lifecycleOwner, observer, 0)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
            .onKeyEvent { event ->
                if (!isTrailerPlaying.value || !isTrailerExpanded.value || event.type != KeyEventType.KeyDown) {
                    // Outside an expanded, playing trailer, and for anything but key-down, keys
                    // are not consumed, so normal focus navigation and the BackHandler apply.
                    return@onKeyEvent false
                }
                // Any key-down while the expanded trailer plays shows the seek controls, even keys
                // that fall through to the else branch.
                showTrailerControls.value = true
                lastTrailerKeyTime.longValue = event.nativeKeyEvent.eventTime
                when (event.key) {
                    // Left and right are consumed so focus does not move. Each press records its
                    // event time and steps the seek count by one.
                    Key.DirectionLeft, Key.DirectionRight -> {
                        trailerSeekTime = lastTrailerKeyTime.longValue
                        trailerSeekCount.intValue += if (event.key == Key.DirectionRight) 1 else -1
                        true
                    }
                    // Back leaves fullscreen first. A second Back stops the trailer.
                    Key.Back -> {
                        if (trailerFullscreen) {
                            trailerFullscreen = false
                        } else {
                            viewModel.stopTrailer()
                        }
                        true
                    }
                    else -> false
                }
            }
    ) {
        // Loading is checked before error, and error before meta. If none applies, the main area
        // stays empty apart from the overlays below.
        when {
            uiState.isLoading -> {
                // During the first load in play-on-load mode only the backdrop is drawn, with no
                // loading overlay, so the screen looks the same before the player opens.
                if (playOnLoad && !contentRevealed.value) {
                    LoadImage(returnBackdropUrl, currentComposer, 0)
                } else {
                    // With no return backdrop URL, only the overlay is drawn.
                    if (!returnBackdropUrl.isNullOrBlank()) {
                        val context = LocalContext.current
                        val density = LocalDensity.current
                        val configuration = LocalConfiguration.current
                        // The image is requested at screen size in pixels. For example, a 960 dp
                        // wide screen at density 2 gives 1920 px. Crossfade is off so the backdrop
                        // appears at once.
                        val widthPx = remember(configuration, density) {
                            with(density) { configuration.screenWidthDp.dp.roundToPx() }
                        }
                        val heightPx = remember(configuration, density) {
                            with(density) { configuration.screenHeightDp.dp.roundToPx() }
                        }
                        val request = remember(context, returnBackdropUrl, widthPx, heightPx) {
                            ImageRequest.Builder(context)
                                .data(returnBackdropUrl)
                                .crossfade(false)
                                .size(widthPx, heightPx)
                                .build()
                        }
                        AsyncImage(
                            model = request,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            alignment = Alignment.TopEnd,
                            contentScale = ContentScale.Crop
                        )
                    }
                    // The overlay is told whether a backdrop is showing behind it.
                    LoadingOverlay(!returnBackdropUrl.isNullOrBlank())
                }
            }

            uiState.error != null -> {
                ErrorState(uiState.error ?: stringResource(R.string.error_generic), { viewModel.retry() })
            }

            uiState.meta != null -> {
                // The branch condition has already checked meta for null; the value is read once
                // into a local for the lambdas below.
                val meta = uiState.meta!!
                val context = LocalContext.current
                // Each genre's first letter is title-cased with the device's first configured
                // locale, and the genres are joined with a bullet. For example, drama and crime
                // become "Drama • Crime". An empty list gives null.
                val genresText = remember(meta.genres) {
                    meta.genres.takeIf { it.isNotEmpty() }?.joinToString(" • ") { genre ->
                        genre.replaceFirstChar { it.titlecase(context.resources.configuration.locales[0]) }
                    }
                }
                // The genre and year strings are passed only on the movie play paths, not for
                // episodes.
                val yearText = remember(meta.releaseInfo) { trimToNull(meta.releaseInfo) }

                // The episode callbacks take a Video and pass its season, episode and title. The
                // movie callbacks below take only a video id.
                val onPlayVideo: (Video) -> Unit = { video ->
                    onPlayClick(
                        meta.apiType, meta.id, video.id, meta.name, meta.poster, meta.backdropUrl, meta.logo,
                        video.season, video.episode, video.title, null, null, context, playerPreferences
                    )
                }
                val onSelectSourceForVideo: (Video) -> Unit = { video ->
                    onSelectSourceClick(
                        meta.apiType, meta.id, video.id, meta.name, meta.poster, meta.backdropUrl, meta.logo,
                        video.season, video.episode, video.title, null, null, context, playerPreferences
                    )
                }
                val onPlayMovie: (String) -> Unit = { videoId ->
                    onPlayClick(
                        meta.apiType, meta.id, videoId, meta.name, meta.poster, meta.backdropUrl, meta.logo,
                        null, null, null, genresText, yearText, context, playerPreferences
                    )
                }
                val onSelectSourceForMovie: (String) -> Unit = { videoId ->
                    onSelectSourceClick(
                        meta.apiType, meta.id, videoId, meta.name, meta.poster, meta.backdropUrl, meta.logo,
                        null, null, null, genresText, yearText, context, playerPreferences
                    )
                }

                // A title counts as episodic if it is a series or has any videos at all. So a
                // non-series title with a videos list also goes the episode path.
                val hasEpisodes = remember(meta.type, meta.videos) {
                    meta.type == ContentType.SERIES || meta.videos.isNotEmpty()
                }
                // Recomputed when meta, next-to-watch or the season's episodes change, so the pick
                // can appear once the episodes arrive.
                val defaultVideo = remember(meta, uiState.nextToWatch, uiState.episodesForSeason) {
                    pickDefaultVideo(meta, uiState.nextToWatch, uiState.episodesForSeason)
                }

                // The effect is re-run by its keys, for example when defaultVideo's id changes
                // after the episodes load. The launch then happens on the first run that has a
                // video.
                LaunchedEffect(
                    playOnLoad, preferSourceSelection, playOnLoadStarted.value, hasEpisodes,
                    uiState.nextToWatch, defaultVideo?.id, playerPreferences
                ) {
                    // Once playback has been started, or the user has come back from the player,
                    // the effect does nothing. This keeps recomposition or recreation from
                    // reopening the player.
                    if (!playOnLoad || playOnLoadStarted.value || returnedFromPlayer.value) return@LaunchedEffect
                    if (hasEpisodes) {
                        val video = defaultVideo ?: return@LaunchedEffect
                        // Both flags are set before navigating, so a re-run cannot launch twice
                        // and the next ON_RESUME is recognised as the return.
                        // preferSourceSelection routes to source selection instead of direct play.
                        playOnLoadStarted.value = true
                        navigatedToPlayer.value = true
                        if (preferSourceSelection) onSelectSourceForVideo(video) else onPlayVideo(video)
                    } else {
                        playOnLoadStarted.value = true
                        navigatedToPlayer.value = true
                        if (preferSourceSelection) onSelectSourceForMovie(meta.id) else onPlayMovie(meta.id)
                    }
                }

                // return@Box ends the whole Box content here. This skips DetailContent and also
                // the lists dialogs, toast and seek overlay below it.
                if (holdForPlayOnLoad) {
                    LoadImage(returnBackdropUrl ?: meta.backdropUrl, currentComposer, 0)
                    return@Box
                }

                // After the return but before the fade finishes, the backdrop stays under the
                // fading content so there is no blank frame.
                if (playOnLoad && !contentRevealed.value) {
                    LoadImage(returnBackdropUrl ?: meta.backdropUrl, currentComposer, 0)
                }

                // Content alpha is applied through graphicsLayer, so the fade needs no relayout.
                DetailContent(
                    Modifier.graphicsLayer { alpha = contentAlpha },
                    returnBackdropUrl,
                    meta,
                    HeaderContent(initialSeason, initialEpisode),
                    onContentReady,
                    viewModel.playButtonFocusRequester,
                    initialFocusIndex,
                    uiState.seasons,
                    uiState.selectedSeason,
                    uiState.episodesForSeason,
                    uiState.isEpisodesLoading,
                    uiState.librarySourceMode,
                    uiState.nextToWatch,
                    uiState.episodeProgress,
                    uiState.watchedEpisodeKeys,
                    uiState.pendingEpisodeKeys,
                    uiState.isInLibrary,
                    uiState.episodeOptionsOverlayStyle,
                    uiState.showSeasonRatings,
                    uiState.homeImdbRatingsVisibility,
                    uiState.detailImdbRatingsVisibility,
                    uiState.isWatched,
                    uiState.isWatchedUpdating,
                    uiState.cast,
                    uiState.recommendations,
                    focusedRowIndex,
                    uiState.collectionItems,
                    uiState.collectionName,
                    uiState.episodeRatings,
                    uiState.episodeImdbRatings,
                    uiState.isPrivaViaEnabled,
                    uiState.imdbId,
                    uiState.privaViaRatings,
                    uiState.showPrivaViaRatings,
                    uiState.imdbRating,
                    uiState.comments,
                    uiState.commentsPage,
                    uiState.commentsTotalPages,
                    uiState.isCommentsLoading,
                    uiState.hasMoreComments,
                    uiState.commentsError,
                    uiState.isTraktConnected,
                    uiState.commentSort,
                    uiState.focusedEpisode,
                    uiState.selectedCommentReview,
                    { viewModel.selectSeason(it) },
                    onPlayVideo,
                    onSelectSourceForVideo,
                    { video: Video ->
                        onPlayFromStartClick(
                            meta.apiType, meta.id, video.id, meta.name, meta.poster, meta.backdropUrl, meta.logo,
                            video.season, video.episode, video.title, null, null, context, playerPreferences
                        )
                    },
                    onPlayMovie,
                    onSelectSourceForMovie,
                    { videoId: String ->
                        onPlayFromStartClick(
                            meta.apiType, meta.id, videoId, meta.name, meta.poster, meta.backdropUrl, meta.logo,
                            null, null, null, genresText, yearText, context, playerPreferences
                        )
                    },
                    isInWatchlist,
                    { viewModel.toggleLibrary() },
                    { viewModel.toggleWatched() },
                    { viewModel.openListsDialog() },
                    { viewModel.loadMoreComments() },
                    { viewModel.toggleEpisodeWatched(it) },
                    { viewModel.markSeasonWatched(it) },
                    { viewModel.markSeasonUnwatched(it) },
                    { viewModel.markPreviousEpisodesWatched(it) },
                    { viewModel.onEpisodeFocused(it) },
                    { viewModel.setLibrarySourceMode(it) },
                    uiState.trailerVideoUrl,
                    uiState.trailerAudioUrl,
                    uiState.isTrailerPlaying,
                    trailerFullscreen,
                    uiState.isTrailerExpanded,
                    uiState.isTrailerMuted,
                    uiState.isTrailerLoading,
                    uiState.trailerAutoplay,
                    uiState.hideLogoDuringTrailer,
                    uiState.logoUrl,
                    uiState.backdropImageUrl,
                    uiState.posterUrl,
                    uiState.trailer,
                    trailerSeekCount.intValue,
                    trailerSeekTime,
                    { fullscreen: Boolean, seekTime: Long, seekCount: Int ->
                        trailerFullscreen = fullscreen && uiState.isTrailerPlaying
                        // Fullscreen is accepted only while the trailer is playing. The seek
                        // controls are hidden, and the seek values are taken from the content so
                        // both sides agree.
                        showTrailerControls.value = false
                        trailerSeekTime = seekTime
                        trailerSeekCount.intValue = seekCount
                    },
                    onTrailerSeek,
                    { viewModel.toggleTrailerMute() },
                    { viewModel.onTrailerEnded() },
                    { viewModel.onTrailerError(it) },
                    { viewModel.retryComments() },
                    { viewModel.playTrailer() },
                    { viewModel.stopTrailer() },
                    { viewModel.expandTrailer() },
                    { viewModel.setCommentSort(it) },
                    { viewModel.openEpisodeOptions(it) },
                    { index: Int ->
                        selectedCommentIndex = index
                        // The index is stored locally before the review opens. The previous and
                        // next callbacks pass it back to the view model.
                        viewModel.openCommentReview(index)
                    },
                    { viewModel.showPreviousComment(selectedCommentIndex) },
                    { viewModel.showNextComment(selectedCommentIndex) },
                    { viewModel.closeCommentReview() },
                    selectedCommentIndex,
                    savedFocusRow,
                    savedFocusItem,
                    { savedFocusItem = 0 },
                    { row: Int, item: Int -> savedFocusRow = row; savedFocusItem = item },
                    onNavigateToPerson,
                    onNavigateToCatalog,
                    onNavigateToDetail,
                    onNavigateToCollection,
                    { viewModel.setFocusedRow(it) }
                )
            }
        }

        // The local watchlist tab is always first. It is followed by the library tabs that support
        // the title's type.
        if (uiState.showListsDialog) {
            val localTab = LibraryListTab(
                "local",
                stringResource(R.string.trakt_library_source_sysalin),
                LibraryListTab.Type.WATCHLIST
            )
            // The type is lowercased with Locale.ROOT so matching does not depend on the device
            // language. Without meta an empty string is passed.
            val apiType = uiState.meta?.apiType?.lowercase(Locale.ROOT) ?: ""
            val tabs = listOf(localTab) + uiState.libraryListTabs.filter { it.supportsContentType(apiType) }
            val title = uiState.meta?.name ?: stringResource(R.string.detail_lists_fallback)
            DetailListsScreen(
                title,
                tabs,
                uiState.listMembership,
                uiState.isListsUpdating,
                uiState.listsError,
                { viewModel.toggleListMembership(it) },
                { viewModel.saveLists() },
                { viewModel.dismissListsDialog() }
            )
        }

        // The removal dialog shows as busy while lists are updating or removals are running.
        if (uiState.pendingListRemovals.isNotEmpty()) {
            val title = uiState.meta?.name ?: ""
            ListRemovalDialog(
                title,
                uiState.pendingListRemovals,
                uiState.isListsUpdating || uiState.isRemovingFromLists,
                { viewModel.confirmListRemoval() },
                { viewModel.cancelListRemoval() }
            )
        }

        val statusMessage = uiState.statusMessage
        // The toast is top-centred. Error messages use a fixed dark background instead of the
        // theme surface colour.
        if (!statusMessage.isNullOrBlank()) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = AppSpacing.toastTop)
                    .background(
                        if (uiState.isStatusMessageError) Color(0xFF5A1C1C) else LocalAppColors.current.surface,
                        RoundedCornerShape(10.dp)
                    )
                    .padding(horizontal = 18.dp, vertical = 10.dp)
            ) {
                Text(
                    text = statusMessage,
                    color = LocalAppColors.current.textPrimary,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        // The overlay is visible only while the trailer plays expanded and a key press has shown
        // the controls.
        TrailerSeekOverlay(
            uiState.isTrailerPlaying && uiState.isTrailerExpanded && showTrailerControls.value,
            trailerSeekState,
            Modifier.align(Alignment.BottomCenter)
        )
    }

    // The controls are hidden as soon as the trailer is no longer both playing and expanded. The
    // seek count key makes each seek press re-check this.
    LaunchedEffect(showTrailerControls.value, uiState.isTrailerPlaying, uiState.isTrailerExpanded, trailerSeekCount.intValue) {
        if (showTrailerControls.value && !(uiState.isTrailerPlaying && uiState.isTrailerExpanded)) {
            showTrailerControls.value = false
        }
    }

    // Stopping playback always hides the controls, whatever the expanded state.
    LaunchedEffect(uiState.isTrailerPlaying, uiState.isTrailerExpanded) {
        if (!uiState.isTrailerPlaying) {
            showTrailerControls.value = false
        }
    }

    // The sheet's navigation lambda is remembered per onNavigateToDetail, so SheetHost gets a
    // stable callback until that callback changes.
    val sheetState by sheetController.state.collectAsState()
    SheetHost(
        sheetState,
        sheetController,
        remember(onNavigateToDetail) {
            { id: String, type: String, addonBaseUrl: String? -> onNavigateToDetail(id, type, addonBaseUrl) }
        }
    )
}
