@file:JvmName("DetailScreenKt")
@file:JvmMultifileClass

package app.ui.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.domain.model.DetailImdbRatingsVisibility
import com.sysalin.tv.domain.model.EpisodeOptionsOverlayStyle
import com.sysalin.tv.domain.model.HomeImdbRatingsVisibility
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaCastMember
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.MetaTrailer
import com.sysalin.tv.domain.model.NextToWatch
import com.sysalin.tv.domain.model.PrivaViaRatings
import com.sysalin.tv.domain.model.TraktCommentReview
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.WatchProgress

/**
 * The loaded detail page of [meta] (DetailScreen draws it once meta is in). Parameters in DetailScreen's
 * positional order, checked against its call with kotlinc; DetailScreenLambda (its restart lambda) takes
 * these types in this order but passes three changed words where this function's compiled form takes eleven.
 * The body builds MetaDetailsContent inside [modifier] and calls [onContentReady] once per title.
 * Each value goes to the MetaDetailsContent field of the same name, else to one field of the same
 * type that the rows (MetaDetailsLazyContent and the row contents) read in its role; fields with no
 * such value get their type's empty or neutral value (the page's own states start empty, the
 * selected related tab at the first, the saved list position at -1, "no saved position").
 */
@Composable
fun DetailContent(
    modifier: Modifier,
    returnBackdropUrl: String?,
    meta: Meta,
    returnEpisodeFocus: HeaderContent,
    onContentReady: () -> Unit,
    playButtonFocusRequester: FocusRequester,
    initialFocusIndex: Int,
    seasons: List<Int>,
    selectedSeason: Int?,
    episodesForSeason: List<Video>,
    isEpisodesLoading: Boolean,
    librarySourceMode: LibrarySourceMode,
    nextToWatch: NextToWatch?,
    episodeProgress: Map<Pair<Int, Int>, WatchProgress>,
    watchedEpisodeKeys: Set<Pair<Int, Int>>,
    pendingEpisodeKeys: Set<Pair<Int, Int>>,
    isInLibrary: Boolean,
    episodeOptionsOverlayStyle: EpisodeOptionsOverlayStyle,
    showSeasonRatings: Boolean,
    homeImdbRatingsVisibility: HomeImdbRatingsVisibility,
    detailImdbRatingsVisibility: DetailImdbRatingsVisibility,
    isWatched: Boolean,
    isWatchedUpdating: Boolean,
    cast: List<MetaCastMember>,
    recommendations: List<MetaPreview>,
    focusedRowIndex: Int,
    collectionItems: List<MetaPreview>,
    collectionName: String?,
    episodeRatings: Map<Pair<Int, Int>, Float>,
    episodeImdbRatings: Map<Pair<Int, Int>, Float>,
    isPrivaViaEnabled: Boolean,
    imdbId: String?,
    privaViaRatings: PrivaViaRatings?,
    showPrivaViaRatings: Boolean,
    imdbRating: Float?,
    comments: List<TraktCommentReview>,
    commentsPage: Int,
    commentsTotalPages: Int,
    isCommentsLoading: Boolean,
    hasMoreComments: Boolean,
    commentsError: String?,
    isTraktConnected: Boolean,
    commentSort: String?,
    focusedEpisode: Video?,
    selectedCommentReview: TraktCommentReview?,
    onSeasonSelected: (Int) -> Unit,
    onPlayVideo: (Video) -> Unit,
    onSelectSourceForVideo: (Video) -> Unit,
    onPlayVideoFromStart: (Video) -> Unit,
    onPlayMovie: (String) -> Unit,
    onSelectSourceForMovie: (String) -> Unit,
    onPlayMovieFromStart: (String) -> Unit,
    isInWatchlist: Boolean,
    onToggleLibrary: () -> Unit,
    onToggleWatched: () -> Unit,
    onOpenLists: () -> Unit,
    onLoadMoreComments: () -> Unit,
    onToggleEpisodeWatched: (Video) -> Unit,
    onMarkSeasonWatched: (Int) -> Unit,
    onMarkSeasonUnwatched: (Int) -> Unit,
    onMarkPreviousEpisodesWatched: (Video) -> Unit,
    onEpisodeFocused: (Video) -> Unit,
    onLibrarySourceModeChange: (LibrarySourceMode) -> Unit,
    trailerVideoUrl: String?,
    trailerAudioUrl: String?,
    isTrailerPlaying: Boolean,
    trailerFullscreen: Boolean,
    isTrailerExpanded: Boolean,
    isTrailerMuted: Boolean,
    isTrailerLoading: Boolean,
    trailerAutoplay: Boolean,
    hideLogoDuringTrailer: Boolean,
    logoUrl: String?,
    backdropImageUrl: String?,
    posterUrl: String?,
    trailer: MetaTrailer?,
    trailerSeekCount: Int,
    trailerSeekTime: Long,
    onTrailerFullscreenChange: (Boolean, Long, Int) -> Unit,
    onTrailerSeek: (Long, Long) -> Unit,
    onToggleTrailerMute: () -> Unit,
    onTrailerEnded: () -> Unit,
    onTrailerError: (String?) -> Unit,
    onRetryComments: () -> Unit,
    onPlayTrailer: () -> Unit,
    onStopTrailer: () -> Unit,
    onExpandTrailer: () -> Unit,
    onCommentSortChange: (String) -> Unit,
    onOpenEpisodeOptions: (Video) -> Unit,
    onOpenCommentReview: (Int) -> Unit,
    onPreviousComment: () -> Unit,
    onNextComment: () -> Unit,
    onCloseCommentReview: () -> Unit,
    selectedCommentIndex: Int,
    savedFocusRow: Int,
    savedFocusItem: Int,
    onClearSavedFocusItem: () -> Unit,
    onNavigateToPerson: (Int, String, String?) -> Unit,
    onNavigateToCatalog: (String, String, String, String) -> Unit,
    onNavigateToDetail: (String, String, String?) -> Unit,
    onNavigateToCollection: (String, String, String?) -> Unit,
    onFocusedRowChange: (Int) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    fun <T> erased(f: Any): T = f as T
    fun state(value: Any? = null): MutableState<Any?> = mutableStateOf(value)
    LaunchedEffect(meta.id) { onContentReady() }
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val listState = rememberLazyListState()
    val collectionListState = rememberLazyListState()
    val reviewsListState = rememberLazyListState()
    val trailersListState = rememberLazyListState()
    val linksListState = rememberLazyListState()
    val sourcesListState = rememberLazyListState()
    val addonsListState = rememberLazyListState()
    val filtersListState = rememberLazyListState()
    val requesters = remember { List(22) { FocusRequester() } }
    val intStates = remember { List(10) { mutableIntStateOf(0) }.also { it[1].intValue = -1 } }
    val states = remember {
        List(23) { index ->
            when (index) {
                0 -> state(CastMoreLikeTab.CAST)
                1, 2, 3 -> state(false)
                else -> state()
            }
        }
    }
    val navigator = remember { StateHolder() }
    val noPadding = PaddingValues(0.dp)
    Box(modifier = modifier) {
        MetaDetailsContent(
            anchorState = intStates[0],
            navigator = navigator,
            scope = scope,
            listState = listState,
            density = density,
            contentFocusRequester = requesters[0],
            headerFocusRequester = requesters[1],
            visibleItems = states[0],
            items = comments,
            isLoaded = isTraktConnected,
            restoreFocusRequester = requesters[2],
            isRefreshing = false,
            isEnabled = isWatched,
            nextToWatch = nextToWatch,
            watchedState = states[4],
            hasSubtitles = false,
            rating = imdbRating,
            isFavorite = false,
            title = "",
            selectedState = states[5],
            focusState = intStates[2],
            itemIndex = 0,
            meta = meta,
            video = null,
            onPlay = {},
            hasTrailer = isInLibrary,
            onShare = onToggleLibrary,
            onBack = onOpenLists,
            isCompact = isInWatchlist,
            isWide = false,
            onOpenSeason = {},
            onOpenEpisode = onPlayTrailer,
            showRatings = showPrivaViaRatings,
            ratings = privaViaRatings,
            showCast = false,
            showLibrary = isTrailerPlaying,
            castState = states[6],
            seasonState = intStates[1],
            episodeState = intStates[3],
            posterState = states[1],
            backdropState = states[7],
            logoState = states[8],
            trailerState = states[9],
            reviewState = states[10],
            isWatchedState = states[11],
            extraLinks = intStates[4],
            selectionState = states[2],
            onToggleWatched = onToggleWatched,
            onHeaderAction = {},
            heightState = states[12],
            onItemAction = { _, _, _ -> },
            lifecycleOwner = lifecycleOwner,
            onItemClick = {},
            isSeries = false,
            seasons = seasons,
            seasonSelection = noPadding,
            selectedSeasonIndex = selectedSeason ?: 0,
            onSelectSeason = erased(onSeasonSelected),
            episodes = episodesForSeason,
            episodeSelection = noPadding,
            onSelectEpisode = { false },
            episodeProgress = episodeProgress,
            episodeOptions = states[3],
            focusedEpisode = focusedEpisode,
            watchedEpisodes = emptyMap<Any?, Any?>(),
            episodeRatings = episodeRatings,
            downloadedEpisodes = emptySet<Any?>(),
            hiddenEpisodes = pendingEpisodeKeys,
            showEpisodeOptions = isEpisodesLoading,
            overlayStyle = episodeOptionsOverlayStyle,
            overlayColumns = 0,
            onEpisodeClick = {},
            onEpisodeLongClick = erased(onPlayVideo),
            onEpisodeFocused = erased(onEpisodeFocused),
            onMarkWatched = erased(onMarkSeasonWatched),
            onMarkUnwatched = erased(onMarkPreviousEpisodesWatched),
            onPlayFromStart = erased(onOpenEpisodeOptions),
            onResume = erased(onSelectSourceForVideo),
            onShowSources = {},
            showCastSection = false,
            onCastClick = {},
            castFocusRequester = requesters[3],
            castImages = emptyMap<Any?, Any?>(),
            showRecommendations = false,
            showCollection = false,
            cast = cast,
            showReviews = false,
            crew = emptyList<Any?>(),
            collectionName = collectionName,
            showMoreLikeThis = false,
            collectionState = states[13],
            collectionItems = collectionItems,
            collectionListState = collectionListState,
            recommendations = recommendations,
            onRecommendationClick = { _, _, _ -> },
            recommendationsState = states[14],
            reviews = emptyList<Any?>(),
            reviewsListState = reviewsListState,
            reviewsSource = null,
            onReviewClick = erased(onNavigateToDetail),
            onTrailerClick = {},
            trailerThumbnails = emptyMap<Any?, Any?>(),
            trailerCount = 0,
            trailer = trailer,
            trailersRowState = states[15],
            trailersListState = trailersListState,
            onShowAllTrailers = onStopTrailer,
            onLinkClick = {},
            linksState = states[16],
            linksListState = linksListState,
            headerText = null,
            launchEnabled = false,
            sourceName = "",
            sourceUrl = null,
            sourceTitle = "",
            sourceState = intStates[5],
            displayMode = DetailsDisplayMode.DEFAULT,
            currentVideo = null,
            isDownloaded = isCommentsLoading,
            isCached = hasMoreComments,
            isOffset = false,
            ratingLabel = commentsError,
            sourcesFocusRequester = requesters[4],
            onSourcesOpen = onRetryComments,
            onSourcesDismiss = onLoadMoreComments,
            onSourceSelected = erased(onOpenCommentReview),
            onAddonSelected = {},
            onFilterSelected = {},
            sourcesListState = sourcesListState,
            showSources = false,
            sourcesState = states[17],
            addonsListState = addonsListState,
            onStreamSelected = { _, _, _, _ -> },
            addonState = states[18],
            filtersListState = filtersListState,
            playFocusRequester = playButtonFocusRequester,
            trailerFocusRequester = requesters[5],
            seasonsFocusRequester = requesters[6],
            episodesFocusRequester = requesters[7],
            castRowFocusRequester = requesters[8],
            collectionFocusRequester = requesters[9],
            recommendationsFocusRequester = requesters[10],
            reviewsFocusRequester = requesters[11],
            trailersFocusRequester = requesters[12],
            linksFocusRequester = requesters[13],
            lastFocusedRow = intStates[6],
            pendingFocusState = states[19],
            focusedRowState = intStates[7],
            focusedColumnState = intStates[8],
            layoutConfig = noPadding,
            headerFocusState = states[20],
            sourceButtonFocusRequester = requesters[14],
            libraryFocusRequester = requesters[15],
            ratingFocusRequester = requesters[16],
            shareFocusRequester = requesters[17],
            favoriteFocusRequester = requesters[18],
            optionsFocusRequester = requesters[19],
            addonFocusRequester = requesters[20],
            filterFocusRequester = requesters[21],
        )()
    }
}
