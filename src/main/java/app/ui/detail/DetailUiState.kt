package app.ui.detail

import com.sysalin.tv.domain.model.DetailImdbRatingsVisibility
import com.sysalin.tv.domain.model.EpisodeOptionsOverlayStyle
import com.sysalin.tv.domain.model.HomeImdbRatingsVisibility
import com.sysalin.tv.domain.model.LibraryListTab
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
 * What the detail screen shows for one title. Episode keys are (season, episode) pairs, the same
 * keys [episodeProgress] uses.
 */
data class DetailUiState(
    val isLoading: Boolean = true,
    val error: String? = null,
    val meta: Meta? = null,
    val imdbId: String? = null,
    val imdbRating: Float? = null,
    val seasons: List<Int> = emptyList(),
    val selectedSeason: Int? = null,
    val episodesForSeason: List<Video> = emptyList(),
    /** Every episode of a title whose meta lists none itself (api type "other"); nothing fills it yet. */
    val episodes: List<Video> = emptyList(),
    val isEpisodesLoading: Boolean = false,
    val focusedEpisode: Video? = null,
    val nextToWatch: NextToWatch? = null,
    val episodeProgress: Map<Pair<Int, Int>, WatchProgress> = emptyMap(),
    val watchedEpisodeKeys: Set<Pair<Int, Int>> = emptySet(),
    val pendingEpisodeKeys: Set<Pair<Int, Int>> = emptySet(),
    val episodeRatings: Map<Pair<Int, Int>, Float> = emptyMap(),
    val episodeImdbRatings: Map<Pair<Int, Int>, Float> = emptyMap(),
    val showSeasonRatings: Boolean = false,
    val librarySourceMode: LibrarySourceMode = LibrarySourceMode.LOCAL,
    val isInLibrary: Boolean = false,
    val isWatched: Boolean = false,
    val isWatchedUpdating: Boolean = false,
    val cast: List<MetaCastMember> = emptyList(),
    val recommendations: List<MetaPreview> = emptyList(),
    val collectionItems: List<MetaPreview> = emptyList(),
    val collectionName: String? = null,
    val isPrivaViaEnabled: Boolean = false,
    val privaViaRatings: PrivaViaRatings? = null,
    val showPrivaViaRatings: Boolean = false,
    val comments: List<TraktCommentReview> = emptyList(),
    val commentsPage: Int = 0,
    val commentsTotalPages: Int = 0,
    val isCommentsLoading: Boolean = false,
    val hasMoreComments: Boolean = false,
    val commentsError: String? = null,
    val isTraktConnected: Boolean = false,
    val commentSort: String? = null,
    val selectedCommentReview: TraktCommentReview? = null,
    val trailer: MetaTrailer? = null,
    val trailerVideoUrl: String? = null,
    val trailerAudioUrl: String? = null,
    val isTrailerPlaying: Boolean = false,
    val isTrailerExpanded: Boolean = false,
    val isTrailerMuted: Boolean = false,
    val isTrailerLoading: Boolean = false,
    val trailerAutoplay: Boolean = false,
    val trailerSoundEnabled: Boolean = false,
    val hideLogoDuringTrailer: Boolean = false,
    val logoUrl: String? = null,
    val backdropImageUrl: String? = null,
    val posterUrl: String? = null,
    val showTrailer: Boolean = false,
    val showCast: Boolean = false,
    val blurBackdrop: Boolean = false,
    val hideSpoilers: Boolean = false,
    val episodeOptionsOverlayStyle: EpisodeOptionsOverlayStyle = EpisodeOptionsOverlayStyle.NONE,
    val homeImdbRatingsVisibility: HomeImdbRatingsVisibility = HomeImdbRatingsVisibility.SHOW_ALL,
    val detailImdbRatingsVisibility: DetailImdbRatingsVisibility = DetailImdbRatingsVisibility.SHOW,
    val showListsDialog: Boolean = false,
    val libraryListTabs: List<LibraryListTab> = emptyList(),
    val listMembership: Map<String, Boolean> = emptyMap(),
    val isListsUpdating: Boolean = false,
    val listsError: String? = null,
    val pendingListRemovals: List<LibraryListTab> = emptyList(),
    val isRemovingFromLists: Boolean = false,
    val statusMessage: String? = null,
    val isStatusMessageError: Boolean = false,
    /** An overlay is open over the page: Back closes it (CloseEvent) before anything else; nothing opens one yet. */
    val isOverlayShown: Boolean = false,
    /** A panel is open on the page: Back closes it (LayoutCallbackFactory); nothing opens one yet. */
    val isPanelShown: Boolean = false,
    /** Reset by each meta load (MetaLoadAction); no line sets them otherwise yet. */
    val selectedVideo: Video? = null,
    val autoPlayVideo: Video? = null,
    val autoPlayStreamLink: String? = null,
    val autoPlayStreams: List<com.sysalin.tv.domain.model.Stream> = emptyList(),
    val autoPlaySourceName: String? = null,
    val autoPlayVideoId: String? = null,
    val autoPlayNoLinksFound: Boolean = false,
    val autoPlaySelectionReason: String? = null,
    val autoPlayQueuedStreamUrl: String? = null,
    /** Whether the PrivaVia enrichment was on as the load started (MetaLoadAction). */
    val isFromLibrary: Boolean = false,
    val savedPosition: Long = 0,
    val savedDuration: Long = 0,
    val showSortMenu: Boolean = false,
    val sortOrder: SortOrder = SortOrder.TITLE,
)
