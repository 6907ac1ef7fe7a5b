@file:JvmName("DetailScreenKt")
@file:JvmMultifileClass

package app.ui.detail

import androidx.compose.runtime.Composable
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
 * The body is not written yet: it builds MetaDetailsContent (with MetaDetailsLazyContent and
 * MetaDetailsSection) from these values; keep this file in pending until it does.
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
}
