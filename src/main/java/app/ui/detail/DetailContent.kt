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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import app.util.castTo
import com.richflix.tv.R
import com.sysalin.tv.domain.model.ContentType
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
import kotlinx.coroutines.flow.first

/**
 * The loaded detail page of [meta] (DetailScreen draws it once meta is in). Parameters in DetailScreen's
 * positional order, checked against its call with kotlinc; DetailScreenLambda (its restart lambda) takes
 * these types in this order but passes three changed words where this function's compiled form takes eleven.
 * The body builds MetaDetailsContent inside [modifier] and calls [onContentReady] once per title.
 * Each MetaDetailsContent field gets the value that plays the role the rows (MetaDetailsLazyContent
 * and the row contents it builds) give it, found by following the field down to where a row reads
 * it; a field no value here plays gets its type's empty or neutral value (the page's own states
 * start empty, the selected related tab at the first, the saved list position at -1, "no saved
 * position"). Rows follow the values: season tabs and episodes when there are seasons, the cast
 * section when there are cast members or recommendations, the collection row when it has items,
 * the comments row when Trakt is connected.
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
    onSaveFocus: (Int, Int) -> Unit,
    onNavigateToPerson: (Int, String, String?) -> Unit,
    onNavigateToCatalog: (String, String, String, String) -> Unit,
    onNavigateToDetail: (String, String, String?) -> Unit,
    onNavigateToCollection: (String, String, String?) -> Unit,
    onFocusedRowChange: (Int) -> Unit,
) {
    fun state(value: Any? = null): MutableState<Any?> = mutableStateOf(value)
    LaunchedEffect(meta.id) { onContentReady() }
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val listState = rememberLazyListState()
    // The page's first focus: the hero's Play button, unless a return asks for an episode. Its tries (80 ms apart) are
    // skipped once a key is pressed on the page, so they don't take the focus back from where the user moved it. The
    // hero is the list's first row, composed as the list is measured (on a deep link's cold start well after the title
    // is in), so the tries start once the list shows its rows.
    val keyPressed = remember { mutableStateOf(false) }
    val collectionListState = rememberLazyListState()
    val reviewsListState = rememberLazyListState()
    val trailersListState = rememberLazyListState()
    val linksListState = rememberLazyListState()
    val sourcesListState = rememberLazyListState()
    val addonsListState = rememberLazyListState()
    val filtersListState = rememberLazyListState()
    val requesters = remember { List(24) { FocusRequester() } }
    // A return from a collection card's title (savedFocusItem: its index + 1; none below 1) marks the collection row
    // (states[5]) with the saved card's index as the last focused, so that card carries the row's requester, and tells
    // the key handler its row.
    val intStates = remember {
        List(10) { mutableIntStateOf(0) }.also {
            it[1].intValue = -1
            if (savedFocusItem > 0) { it[2].intValue = savedFocusItem - 1; it[6].intValue = savedFocusRow }
        }
    }
    val states = remember {
        List(23) { index ->
            when (index) {
                0 -> state(CastMoreLikeTab.CAST)
                1, 2, 3 -> state(false)
                5 -> state(RowType2.COLLECTION.takeIf { savedFocusItem > 0 })
                13 -> state((savedFocusItem - 1).takeIf { savedFocusItem > 0 })
                else -> state()
            }
        }
    }
    // The page's first focus as above; on such a return the saved card takes it instead, its row brought into view,
    // and the saved card is cleared once focused, as home's rows ask their card back. The cast row too puts its
    // requester on the saved card (states[13]) until it is asked, then on its first card again; the saved row's key tells
    // which of the two rows the card is in (a cast card's click opens the person page), and the other row's mark is undone.
    LaunchedEffect(meta.id) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.isNotEmpty() }.first { it }
        RetryLoopLoop(returnEpisodeFocus, savedFocusItem > 0, keyPressed, mutableStateOf(null), mutableStateOf(null), playButtonFocusRequester)(this)
        if (savedFocusItem <= 0) return@LaunchedEffect
        seekToIndex(listState, savedFocusRow, 0)
        val castRow = listState.layoutInfo.visibleItemsInfo.any { it.index == savedFocusRow && it.key == "cast_or_more_like" }
        if (castRow) { states[5].value = null; intStates[2].intValue = 0 } else states[13].value = null
        if (requestFocusSafely(10, if (castRow) requesters[6] else requesters[9])) onClearSavedFocusItem()
        states[13].value = null
    }
    val navigator = remember { StateHolder() }
    // The episode whose options are open over the page (EpisodeOptionsOverlay), if any.
    val optionsVideo = remember { mutableStateOf<Video?>(null) }
    val noPadding = PaddingValues(0.dp)
    // The hero's Play button plays as DetailScreen's play-on-load does: a title with episodes
    // plays its default episode (nothing while none is known), a movie plays its own id.
    val onPlay: () -> Unit = {
        if (meta.type == ContentType.SERIES || meta.videos.isNotEmpty()) {
            pickDefaultVideo(meta, nextToWatch, episodesForSeason)?.let(onPlayVideo)
        } else {
            onPlayMovie(meta.id)
        }
    }
    // The hero's Resume (shown while nextToWatch is a saved progress to resume) sets states[4]: the saved
    // episode plays, or the movie, from where its progress stands.
    LaunchedEffect(states[4].value) {
        if (states[4].value != true) return@LaunchedEffect
        states[4].value = null
        val resume = nextToWatch ?: return@LaunchedEffect
        if (meta.type == ContentType.SERIES || meta.videos.isNotEmpty()) {
            meta.videos.firstOrNull { it.id == resume.nextVideoId }?.let(onPlayVideo)
        } else {
            onPlayMovie(meta.id)
        }
    }
    // The cast section's tabs: one per related list that has items; the row below shows the
    // chosen tab's list, the first tab's while the stored choice has no tab.
    val castLabel = stringResource(R.string.pause_cast_label)
    val moreLikeLabel = stringResource(R.string.trakt_more_like_this_source_title)
    val tabs = buildList {
        if (cast.isNotEmpty()) add(PeopleTabItem(CastMoreLikeTab.CAST, castLabel, requesters[1]))
        if (recommendations.isNotEmpty()) {
            add(PeopleTabItem(CastMoreLikeTab.MORE_LIKE_THIS, moreLikeLabel, requesters[23]))
        }
    }
    val tabKinds = tabs.map { it.tab }
    LaunchedEffect(tabKinds) {
        if (tabKinds.isNotEmpty() && states[0].value !in tabKinds) states[0].value = tabKinds.first()
    }
    // Arguments by the role the rows give each field (MetaDetailsContent hands them on by
    // position to MetaDetailsLazyContent and its rows, whose own names differ); the comment
    // after a value names that role where the field's name says otherwise.
    Box(modifier = modifier.onPreviewKeyEvent { if (it.type == KeyEventType.KeyDown) keyPressed.value = true; false }) {
        MetaDetailsContent(
            anchorState = intStates[0],
            navigator = navigator,
            scope = scope,
            listState = listState,
            density = density,
            contentFocusRequester = requesters[0],
            headerFocusRequester = requesters[1],
            visibleItems = states[0], // the cast section's chosen tab
            items = comments, // the comments row's comments
            isLoaded = isTraktConnected,
            restoreFocusRequester = requesters[2],
            isRefreshing = true, // hero: allow a resume button (it sets states[4], which resumes below)
            isEnabled = false, // hero: has resume progress
            nextToWatch = nextToWatch,
            watchedState = states[4],
            hasSubtitles = imdbRating != null, // hero: show the rating
            rating = imdbRating, // hero rating
            isFavorite = trailerVideoUrl != null, // hero: has a trailer URL
            title = trailerVideoUrl.orEmpty(), // hero trailer URL
            selectedState = states[5],
            focusState = intStates[2],
            itemIndex = 0, // hero top offset
            meta = meta,
            video = null,
            onPlay = onPlay,
            hasTrailer = isInLibrary, // hero library button's state
            onShare = onToggleLibrary, // hero library button
            onBack = {},
            isCompact = isWatched, // hero: the title's watched mark (its button is onOpenSeason)
            isWide = false,
            onOpenSeason = onToggleWatched, // the rows' watched toggle (MetaDetailsLazyContent.onToggleWatched)
            onOpenEpisode = onPlayTrailer, // hero trailer button
            showRatings = isTrailerPlaying, // hero: trailer playing
            ratings = privaViaRatings,
            showCast = false,
            showLibrary = false,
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
            onToggleWatched = onClearSavedFocusItem, // the rows' "saved position restored"
            onHeaderAction = {},
            heightState = states[12],
            onItemAction = { _, _, _ -> },
            lifecycleOwner = lifecycleOwner,
            onItemClick = {},
            isSeries = seasons.isNotEmpty(), // season tabs and episode rows shown
            seasons = seasons,
            seasonSelection = noPadding,
            selectedSeasonIndex = selectedSeason ?: -1, // the season number; -1 selects no tab
            onSelectSeason = onSeasonSelected.castTo(),
            episodes = episodesForSeason,
            episodeSelection = noPadding,
            onSelectEpisode = { false },
            episodeProgress = emptyMap<Any?, Any?>(), // the episode row's saved episode id per season
            episodeOptions = states[3],
            focusedEpisode = focusedEpisode,
            watchedEpisodes = episodeProgress, // the episode row's progress
            episodeRatings = watchedEpisodeKeys.associateWith { true }, // the episode row's watched map
            downloadedEpisodes = emptySet<Any?>(),
            hiddenEpisodes = emptySet<Any?>(),
            showEpisodeOptions = isEpisodesLoading, // the episode row's loading text
            overlayStyle = episodeOptionsOverlayStyle,
            overlayColumns = 0, // card width/columns: the defaults
            onEpisodeClick = {},
            onEpisodeLongClick = onPlayVideo.castTo(), // an episode's click
            // The episode marks, as MetaDetailsLazyContent hands them to the episode row (EpisodeListItem).
            onEpisodeFocused = onToggleEpisodeWatched.castTo(),
            onMarkWatched = onMarkSeasonWatched.castTo(),
            onMarkUnwatched = onMarkPreviousEpisodesWatched.castTo(),
            onPlayFromStart = {},
            onResume = {},
            onShowSources = {},
            showCastSection = isTraktConnected, // comments row shown
            onCastClick = { video: Any? -> optionsVideo.value = video as Video }, // the episode row's more options
            castFocusRequester = requesters[0], // the episode row: the requester DOWN from the season tabs asks
            castImages = emptyMap<Any?, Any?>(),
            showRecommendations = cast.isNotEmpty() || recommendations.isNotEmpty(), // cast section shown
            showCollection = tabs.isNotEmpty(), // the cast section's tabs shown
            cast = tabs, // the cast section's tabs
            showReviews = collectionItems.isNotEmpty(), // collection row shown
            crew = collectionItems, // the collection row's items
            collectionName = null, // the cast row's title
            showMoreLikeThis = false,
            collectionState = states[13],
            collectionItems = cast, // the cast row's members
            collectionListState = collectionListState,
            recommendations = recommendations, // more like this
            // A cast member's click (name, character, photo) opens the person page of the member with a TMDB person id,
            // saving the cast row and the member's index + 1 for the return.
            onRecommendationClick = { name, _, _ ->
                cast.firstOrNull { it.name == name && it.tmdbId != null }?.let {
                    onSaveFocus(listState.layoutInfo.visibleItemsInfo.first { row -> row.key == "cast_or_more_like" }.index, cast.indexOf(it) + 1)
                    onNavigateToPerson(it.tmdbId!!, it.name, null)
                }
            },
            recommendationsState = states[14],
            reviews = emptyList<Any?>(), // the trailers tab's trailers
            reviewsListState = reviewsListState,
            reviewsSource = null,
            // A poster's click (more like this, collection); a collection card's (applyCollectionState saved its id
            // just before) saves its row and index + 1 for the return.
            onReviewClick = { id, type, url ->
                if (states[10].value == id) onSaveFocus(intStates[6].intValue, collectionItems.indexOfFirst { it.id == id } + 1)
                onNavigateToDetail(id as String, type as String, url as String?)
            },
            onTrailerClick = {}, // a poster's long press
            trailerThumbnails = emptyMap<Any?, Any?>(),
            trailerCount = 0,
            trailer = trailer,
            trailersRowState = states[15],
            trailersListState = trailersListState,
            onShowAllTrailers = onStopTrailer, // trailer dismissed
            onLinkClick = {}, // a trailer chosen in the trailers tab
            linksState = states[16],
            linksListState = linksListState,
            headerText = null, // the more-like-this title
            launchEnabled = showPrivaViaRatings, // ratings row shown
            sourceName = "", // the ratings tab's title
            sourceUrl = collectionName, // the collection row's title
            sourceTitle = "",
            sourceState = intStates[5],
            displayMode = DetailsDisplayMode.DEFAULT,
            currentVideo = null,
            isDownloaded = isCommentsLoading, // comments loading
            isCached = hasMoreComments, // more comments
            isOffset = commentsError != null, // comments failed
            ratingLabel = commentsError, // the comments error
            sourcesFocusRequester = requesters[4],
            onSourcesOpen = onRetryComments, // comments retry
            onSourcesDismiss = onLoadMoreComments, // next comments page
            onSourceSelected = onOpenCommentReview.castTo(), // a comment's click (its index)
            onAddonSelected = {},
            onFilterSelected = {},
            sourcesListState = sourcesListState,
            showSources = false, // networks before production
            sourcesState = states[17],
            addonsListState = addonsListState,
            // A company's or network's click: (kind, id, name, api type).
            onStreamSelected = { kind, id, name, type ->
                onNavigateToCatalog(kind.toString(), id.toString(), name.toString(), type.toString())
            },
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
            sourceButtonFocusRequester = requesters[6],
            libraryFocusRequester = requesters[15],
            ratingFocusRequester = requesters[16],
            shareFocusRequester = requesters[17],
            favoriteFocusRequester = requesters[18],
            optionsFocusRequester = requesters[19],
            addonFocusRequester = requesters[20],
            filterFocusRequester = requesters[21],
        )()
        optionsVideo.value?.let { video ->
            val key = video.season?.let { season -> video.episode?.let { season to it } }
            val close = { optionsVideo.value = null; requesters[0].requestFocus(); Unit }
            EpisodeOptionsOverlay(
                video, null, key in watchedEpisodeKeys, key in pendingEpisodeKeys, episodeOptionsOverlayStyle, true,
                false, false, false, { close(); onPlayVideo(video) }, close, false, { onToggleEpisodeWatched(video) },
                { close(); onSelectSourceForVideo(video) }, false, {}, false, {}, {}, {}, {}, currentComposer, 0, 0,
            )
        }
        // Closed options give focus to the episode row. The comment review steps by
        // opening its neighbour via onOpenCommentReview, which keeps DetailScreen's index
        // (onPreviousComment/onNextComment don't move it: a second step would reopen it).
        if (selectedCommentReview != null) {
            val reviewIndex = comments.indexOf(selectedCommentReview)
            CommentOverlayEvent.CommentReviewCard(
                selectedCommentReview, null, reviewIndex > 0, reviewIndex in 0 until comments.lastIndex, true,
                reviewIndex, { onOpenCommentReview(reviewIndex - 1) }, { onOpenCommentReview(reviewIndex + 1) }, onCloseCommentReview,
            )
        }
    }
}
