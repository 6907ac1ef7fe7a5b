/*
 * Turns one set of detail-screen values into the items of a lazy list. The class is itself a
 * function of LazyListScope, so an instance can be passed to a LazyColumn as its content. Each
 * call builds one content object per row from a chosen subset of the fields, then registers it
 * with item() under a fixed key and content type, and a row is added only when its flags and data
 * allow. Focus requesters, list states and the mutable focus and scroll-restore states are the
 * same instances handed to several rows, so those rows read and write one shared focus and scroll
 * history. Rows appear in the order of the item() calls, and only the network and production rows
 * can swap places.
 */
package app.ui.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.LifecycleOwner
import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.domain.model.EpisodeOptionsOverlayStyle
import com.sysalin.tv.domain.model.PrivaViaRatings
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaTrailer
import com.sysalin.tv.domain.model.NextToWatch
import com.sysalin.tv.domain.model.Video
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the rows of the details screen's LazyColumn: hero, season tabs, episodes,
 * cast / more like this, collection, Trakt comments and the network and production rows.
 */
class MetaDetailsLazyContent(
    val showEpisodes: Boolean,
    val seasons: List<Int>,
    val meta: Meta,
    val selectedSeason: Int,
    val showCastSection: Boolean,
    val showCastTabs: Boolean,
    val showCollection: Boolean,
    val collectionItems: List<*>,
    val showComments: Boolean,
    val networksFirst: Boolean,
    val heroModel: androidx.compose.foundation.layout.PaddingValues,
    val showHeroInfo: Boolean,
    val isWatched: Boolean,
    val nextToWatch: NextToWatch?,
    val heroFocusState: MutableState<Any?>,
    val showHeroOverlay: Boolean,
    val heroProgress: Float?,
    val showOverview: Boolean,
    val heroTitle: String?,
    val heroSelectionIndex: Int,
    val heroVideo: Video?,
    val onPlayClick: () -> Unit,
    val isInLibrary: Boolean,
    val onInfoClick: () -> Unit,
    val onWatchlistClick: () -> Unit,
    val isFavorite: Boolean,
    val showTrailerButton: Boolean,
    val onToggleWatched: () -> Unit,
    val onTrailerClick: () -> Unit,
    val showRatings: Boolean,
    val ratings: PrivaViaRatings?,
    val showRatingBadges: Boolean,
    val isTrailerPlaying: Boolean,
    val heroFocusRequester: FocusRequester,
    val listState: LazyListState,
    val coroutineScope: CoroutineScope,
    val heroFocusedState: MutableState<Any?>,
    val lastFocusedRowState: MutableState<Any?>,
    val focusedRowIndexState: MutableIntState,
    val focusedItemIndexState: MutableIntState,
    val restoreFocusState: MutableState<Any?>,
    val pendingScrollState: MutableState<Any?>,
    val focusRestoreKeyState: MutableState<Any?>,
    val focusRestoreRowState: MutableState<Any?>,
    val focusRestoreItemState: MutableState<Any?>,
    val focusRestoreReadyState: MutableState<Any?>,
    val scrollOffsetState: MutableIntState,
    val scrollIndexState: MutableIntState,
    val suppressFocusState: MutableState<Any?>,
    val onRowFocused: () -> Unit,
    val onHeroFocused: () -> Unit,
    val heroVisibleState: MutableState<Any?>,
    val onHeroKeyEvent: (Any?, Any?, Any?) -> Unit,
    val lifecycleOwner: LifecycleOwner,
    val onHeroAction: (Any?) -> Unit,
    val seasonTabsModel: androidx.compose.foundation.layout.PaddingValues,
    val onSeasonSelected: (Any?) -> Unit,
    val seasonTabsFocusRequester: FocusRequester,
    val contentFocusRequester: FocusRequester,
    val seasonTabsFocusState: MutableState<Any?>,
    val episodes: List<*>,
    val episodeListModel: androidx.compose.foundation.layout.PaddingValues,
    val onEpisodeClick: (Int) -> Boolean,
    val episodeProgress: Map<*, *>,
    val currentEpisode: Video?,
    val episodeWatched: Map<*, *>,
    val itemProgress: Map<*, *>,
    val selectedEpisodeIds: Set<*>,
    val pendingEpisodeIds: Set<*>,
    val isSelectionMode: Boolean,
    val overlayStyle: EpisodeOptionsOverlayStyle,
    val cardLayout: Int,
    val onEpisodeLongClick: (Any?) -> Unit,
    val onEpisodeFocused: (Any?) -> Unit,
    val onToggleEpisodeWatched: (Any?) -> Unit,
    val onMarkSeasonWatched: (Any?) -> Unit,
    val onMarkPreviousWatched: (Any?) -> Unit,
    val onShowEpisodeOptions: (Any?) -> Unit,
    val onEpisodePlayManually: (Any?) -> Unit,
    val onEpisodeShowDetails: (Any?) -> Unit,
    val onEpisodeCommentsClick: (Any?) -> Unit,
    val episodesFocusRequester: FocusRequester,
    val episodeFocusRequesters: Map<*, *>,
    val episodeIndexState: MutableIntState,
    val episodeFocusState: MutableState<Any?>,
    val castMoreLikeTabs: List<*>,
    val castTabsFocusRequester: FocusRequester,
    val selectedCastTabState: MutableState<Any?>,
    val castTitle: String?,
    val castRowFocusRequester: FocusRequester,
    val traktEnabled: Boolean,
    val moreLikeFocusRequester: FocusRequester,
    val useCompactCards: Boolean,
    val cast: List<*>,
    val castListState: LazyListState,
    val moreLikeThis: List<*>,
    val recommendationsFocusRequester: FocusRequester,
    val castFocusedIndexState: MutableState<Any?>,
    val onCastClick: (Any?, Any?, Any?) -> Unit,
    val trailerFocusRequester: FocusRequester,
    val trailers: List<*>,
    val trailersListState: LazyListState,
    val trailersTitle: String?,
    val moreLikeThisFocusRequester: FocusRequester,
    val trailerFocusedState: MutableState<Any?>,
    val onMetaClick: (Any?, Any?, Any?) -> Unit,
    val onMetaLongClick: (Any?) -> Unit,
    val posterFocusRequesters: Map<*, *>,
    val trailerRowFocusRequester: FocusRequester,
    val collectionRowFocusRequester: FocusRequester,
    val trailerCount: Int,
    val selectedTrailer: MetaTrailer?,
    val trailerPickerListState: LazyListState,
    val similarFocusRequester: FocusRequester,
    val trailerPlayingState: MutableState<Any?>,
    val onTrailerDismiss: () -> Unit,
    val onTrailerSelected: (Any?) -> Unit,
    val trailerButtonFocusRequester: FocusRequester,
    val moreLikeListState: LazyListState,
    val moreLikeFocusedState: MutableState<Any?>,
    val moreLikeTitle: String?,
    val ratingsFocusRequester: FocusRequester,
    val showRatingsRow: Boolean,
    val ratingsTitle: String?,
    val ratingsRowFocusRequester: FocusRequester,
    val rowScrollIndexState: MutableIntState,
    val rowScrollOffsetState: MutableIntState,
    val collectionTitle: String?,
    val collectionSubtitle: String,
    val comments: List<*>,
    val commentsModel: DetailsDisplayMode,
    val commentsFocusRequester: FocusRequester,
    val commentsRowFocusRequester: FocusRequester,
    val commentsVideo: Video?,
    val commentsLoading: Boolean,
    val commentsHasMore: Boolean,
    val commentsError: Boolean,
    val commentsErrorMessage: String?,
    val commentsSectionFocusRequester: FocusRequester,
    val commentsIndexState: MutableIntState,
    val onCommentsRetry: () -> Unit,
    val onLoadMoreComments: () -> Unit,
    val onCommentClick: (Any?) -> Unit,
    val onCommentFocused: (Any?) -> Unit,
    val onCommentLongClick: (Any?) -> Unit,
    val commentsListState: LazyListState,
    val companiesFocusRequester: FocusRequester,
    val networksListState: LazyListState,
    val onCompanyClick: (Any?, Any?, Any?, Any?) -> Unit,
    val networksFocusState: MutableState<Any?>,
    val companyRowModel: StateHolder,
    val networksFocusRequester: FocusRequester,
    val productionListState: LazyListState,
    val productionFocusState: MutableState<Any?>,
    val productionFocusRequester: FocusRequester,
) : (LazyListScope) -> Unit {
  // The fields are loosely typed (List<*>, Map<*, *>, MutableState<Any?>) and are cast to the
  // exact types EpisodeListItem takes. Generics are erased, so a wrong element type is not caught
  // at the cast but only where an element is first used. Callers must therefore supply Video
  // elements in episodes and the matching types for the other cast values.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(lazyListScope: LazyListScope) {
    // The hero content object is built outside item() and captured by the item lambda, so each
    // invocation creates a fresh object from the current field values. The hero row has no
    // condition, so it is always the first item. The same heroFocusRequester instance is also
    // handed to the season tabs, episode list, cast and collection builders.
    val heroContent = WatchEntry(
      heroModel, showHeroInfo, isWatched, nextToWatch, heroFocusState, showHeroOverlay, heroProgress,
      showOverview, heroTitle, heroSelectionIndex, meta, heroVideo, onPlayClick, isInLibrary, onInfoClick,
      onWatchlistClick, isFavorite, showTrailerButton, onToggleWatched, onTrailerClick, showRatings, ratings,
      showRatingBadges, isTrailerPlaying, heroFocusRequester, listState, coroutineScope, heroFocusedState,
      lastFocusedRowState, focusedRowIndexState, focusedItemIndexState, restoreFocusState, pendingScrollState,
      focusRestoreKeyState, focusRestoreRowState, focusRestoreItemState, focusRestoreReadyState,
      scrollOffsetState, scrollIndexState, suppressFocusState, onRowFocused, onHeroFocused, heroVisibleState,
      onHeroKeyEvent, lifecycleOwner, onHeroAction,
    )
    // Keys must be unique within one lazy list, and every key used in this method differs from the
    // others. A stable key lets the list keep a row's remembered state when rows before it are
    // added or removed.
    lazyListScope.item(key = "hero", contentType = "hero") {
      heroContent(this, currentComposer, 0)
    }
    // A single season of an item of API type "other" gets no season tabs.
    val showSeasonTabs = showEpisodes && seasons.isNotEmpty() &&
        (seasons.size != 1 || !meta.apiType.equals("other", ignoreCase = true))
    // Unlike the tabs, the episode list ignores the API type. With seasons = [1] and apiType
    // "Other", showSeasonTabs is false but showEpisodeList is true, so episodes are shown without
    // tabs. With seasons = [1, 2], both are true. An empty seasons list hides both rows even when
    // showEpisodes is true.
    val showEpisodeList = showEpisodes && seasons.isNotEmpty()
    if (showSeasonTabs) {
      // The tabs receive selectedSeason for display and report choices through onSeasonSelected.
      // lastFocusedRowState is the same instance passed to the other rows, so focus moves made in
      // the tabs are visible to them.
      val seasonTabsContent = SeasonTabsItemContent(
        seasonTabsModel, seasons, selectedSeason, onSeasonSelected, seasonTabsFocusRequester,
        heroFocusRequester, contentFocusRequester, seasonTabsFocusState, lastFocusedRowState,
      )
      // No other row uses the "season_tabs" content type, so the list never reuses this
      // composition for a different row.
      lazyListScope.item(key = "season_tabs", contentType = "season_tabs") {
        seasonTabsContent(this, currentComposer, 0)
      }
    }
    if (showEpisodeList) {
      // showSeasonTabs is passed in together with seasonTabsFocusRequester and heroFocusRequester
      // in every case. Both requesters are handed over even when the tab row has not been added
      // above this item.
      val episodesContent = EpisodeListItem(
        episodes as List<Video>, nextToWatch, episodeListModel, lastFocusedRowState as MutableState<HeroStyle>,
        pendingScrollState as MutableState<String?>, onEpisodeClick,
        selectedSeason, showSeasonTabs, seasonTabsFocusRequester, heroFocusRequester, episodeProgress as Map<Int, String>,
        currentEpisode, meta, episodeWatched, itemProgress, selectedEpisodeIds, pendingEpisodeIds,
        isSelectionMode, overlayStyle, cardLayout, onEpisodeLongClick, onEpisodeFocused,
        onToggleEpisodeWatched, suppressFocusState, lifecycleOwner, scrollOffsetState, focusRestoreKeyState,
        focusRestoreRowState, focusRestoreItemState, focusRestoreReadyState, onMarkSeasonWatched,
        onMarkPreviousWatched, isWatched, onShowEpisodeOptions, onEpisodePlayManually, onEpisodeShowDetails,
        showComments, onEpisodeCommentsClick, episodesFocusRequester, episodeFocusRequesters,
        focusedRowIndexState, focusedItemIndexState, restoreFocusState, scrollIndexState, onRowFocused,
        episodeIndexState, listState, coroutineScope, episodeFocusState as MutableState<Boolean>,
      )
      // The key embeds the season number, for example "episodes_2". Choosing another season
      // therefore registers a new item instead of updating the old one. State remembered inside
      // the previous season's row is dropped rather than carried over to the new season.
      lazyListScope.item(
        key = "episodes_$selectedSeason",
        contentType = "episodes",
      ) {
        episodesContent(this, currentComposer, 0)
      }
    }
    // The tabs item depends on showCastTabs, but the cast-or-more-like row is added whenever
    // showCastSection is true, with or without tabs above it.
    if (showCastSection) {
      if (showCastTabs) {
        // showCollection is passed to the tabs unchanged, even when collectionItems is empty and
        // no collection item follows.
        val castTabsContent = CastMoreLikeTabsItemContent(
          castMoreLikeTabs, contentFocusRequester, heroFocusRequester, castTabsFocusRequester,
          lastFocusedRowState, showCollection, selectedCastTabState,
        )
        // The cast-or-more-like, collection, comments, network and production rows all share the
        // "horizontal_row" content type. The lazy list may therefore reuse a composition from one
        // of these rows for another.
        lazyListScope.item(
          key = "cast_more_like_tabs",
          contentType = "horizontal_row",
        ) {
          castTabsContent(this, currentComposer, 0)
        }
      }
      // selectedCastTabState is the same instance given to the tabs item, so a tab chosen there is
      // read by this row. This row also receives showCastTabs, showCollection and collectionItems,
      // even though the collection gets its own item below. The trailer picker state and callbacks
      // all enter through this row.
      val castOrMoreLikeContent = CastOrMoreLikeItemContent(
        castMoreLikeTabs, showCastTabs, meta, showCollection, collectionItems, selectedCastTabState, castTitle,
        castRowFocusRequester, contentFocusRequester, heroFocusRequester, showComments, traktEnabled,
        moreLikeFocusRequester, useCompactCards, cast, castListState, moreLikeThis,
        recommendationsFocusRequester, castFocusedIndexState, focusedRowIndexState, focusedItemIndexState,
        restoreFocusState, lastFocusedRowState, pendingScrollState, focusRestoreKeyState, focusRestoreRowState,
        focusRestoreItemState, focusRestoreReadyState, scrollOffsetState, scrollIndexState, suppressFocusState,
        onRowFocused, listState, coroutineScope, lifecycleOwner, onCastClick, cardLayout,
        trailerFocusRequester, trailers, trailersListState, trailersTitle, moreLikeThisFocusRequester,
        trailerFocusedState, onMetaClick, onMetaLongClick, posterFocusRequesters, trailerRowFocusRequester,
        collectionRowFocusRequester, trailerCount, selectedTrailer, trailerPickerListState,
        similarFocusRequester, trailerPlayingState, onTrailerDismiss, onTrailerSelected,
        trailerButtonFocusRequester, moreLikeListState, moreLikeFocusedState, moreLikeTitle,
        ratingsFocusRequester, itemProgress, showRatingsRow, ratingsTitle, castTabsFocusRequester,
        ratingsRowFocusRequester, rowScrollIndexState, rowScrollOffsetState,
      )
      lazyListScope.item(
        key = "cast_or_more_like",
        contentType = "horizontal_row",
      ) {
        castOrMoreLikeContent(this, currentComposer, 0)
      }
    }
    // Both conditions are needed. If showCollection is true but collectionItems is empty, no
    // collection item is added, while showCollection still reaches the tabs and cast-or-more-like
    // content as true.
    if (showCollection && collectionItems.isNotEmpty()) {
      // The collection row receives showCastSection together with the recommendation, similar,
      // more-like and cast-tab requesters. It also reuses moreLikeListState, moreLikeFocusedState
      // and selectedCastTabState, which are the same instances handed to the cast-or-more-like
      // row.
      val collectionContent = MetaDetailsSection(
        collectionTitle, collectionSubtitle, cardLayout, showCastSection, recommendationsFocusRequester,
        moreLikeThisFocusRequester, similarFocusRequester, castTabsFocusRequester, contentFocusRequester,
        heroFocusRequester, useCompactCards, meta, collectionItems, moreLikeListState,
        collectionRowFocusRequester, moreLikeFocusedState, focusedRowIndexState, focusedItemIndexState,
        restoreFocusState, lastFocusedRowState, pendingScrollState, focusRestoreKeyState, focusRestoreRowState,
        focusRestoreItemState, focusRestoreReadyState, scrollOffsetState, scrollIndexState, suppressFocusState,
        onRowFocused, listState, coroutineScope, lifecycleOwner, onMetaClick, onMetaLongClick,
        posterFocusRequesters, selectedCastTabState, rowScrollIndexState, rowScrollOffsetState,
      )
      lazyListScope.item(
        key = "collection_section",
        contentType = "horizontal_row",
      ) {
        collectionContent(this, currentComposer, 0)
      }
    }
    // Only showComments decides whether this row exists. Loading, error, error-message and
    // has-more values are passed into the content instead, so the item stays in the list while
    // comments load or after they fail.
    if (showComments) {
      // selectedSeason and seasons are passed along with commentsVideo. companiesFocusRequester is
      // given last and is the same requester handed to both company rows below.
      val commentsContent = TraktCommentsItemContent(
        meta, comments, commentsModel, traktEnabled, commentsFocusRequester, commentsRowFocusRequester,
        commentsVideo, selectedSeason, seasons, commentsLoading, commentsHasMore, commentsError,
        commentsErrorMessage, commentsSectionFocusRequester, commentsIndexState, onCommentsRetry,
        onLoadMoreComments, onCommentClick, onCommentFocused, onCommentLongClick, commentsListState,
        companiesFocusRequester,
      )
      lazyListScope.item(
        key = "trakt_comments",
        contentType = "horizontal_row",
      ) {
        commentsContent(this, currentComposer, 0)
      }
    }
    // networksFirst only swaps the order of the two company rows. Each row keeps its own key, list
    // state, focus state and requester in either order, so changing the flag moves the keyed items
    // instead of giving them new identities.
    if (networksFirst) {
      // Each company row is added only when its list on meta has entries. If both lists are empty,
      // no company row appears and the comments row, when shown, is the last item.
      if (meta.networks.isNotEmpty()) {
        // Apart from the trailing integer, the two company rows differ only in their list state,
        // focus state and requester. The trailing integer depends on position: networks get 1 here
        // and 0 in the other order, while production gets 2 here and 3 in the other order.
        val networksContent = CompanySectionItem(
          meta, useCompactCards, showComments, companiesFocusRequester, commentsSectionFocusRequester,
          networksListState, focusedRowIndexState, listState, focusedItemIndexState, suppressFocusState,
          lifecycleOwner, lastFocusedRowState, pendingScrollState, focusRestoreKeyState, focusRestoreRowState,
          focusRestoreItemState, focusRestoreReadyState, onCompanyClick, networksFocusState, restoreFocusState,
          scrollOffsetState, scrollIndexState, onRowFocused, companyRowModel, coroutineScope,
          networksFocusRequester, rowScrollIndexState, rowScrollOffsetState, 1,
        )
        // The "networks" key is the same in both orders, so the row keeps its identity when
        // networksFirst changes.
        lazyListScope.item(
          key = "networks",
          contentType = "horizontal_row",
        ) {
          networksContent(this, currentComposer, 0)
        }
      }
      // This check is independent of the networks check, so production can appear even when
      // meta.networks is empty.
      if (meta.productionCompanies.isNotEmpty()) {
        // This production row is built with productionListState, productionFocusState and
        // productionFocusRequester, and takes 2 as its trailing value in this order.
        val productionContent = CompanySectionItem(
          meta, useCompactCards, showComments, companiesFocusRequester, commentsSectionFocusRequester,
          productionListState, focusedRowIndexState, listState, focusedItemIndexState, suppressFocusState,
          lifecycleOwner, lastFocusedRowState, pendingScrollState, focusRestoreKeyState, focusRestoreRowState,
          focusRestoreItemState, focusRestoreReadyState, onCompanyClick, productionFocusState,
          restoreFocusState, scrollOffsetState, scrollIndexState, onRowFocused, companyRowModel,
          coroutineScope, productionFocusRequester, rowScrollIndexState, rowScrollOffsetState, 2,
        )
        // The "production" key is the same in both orders, matching the item registered in the
        // other branch.
        lazyListScope.item(
          key = "production",
          contentType = "horizontal_row",
        ) {
          productionContent(this, currentComposer, 0)
        }
      }
    } else {
      // In this order production comes first, using the same list and focus objects as the other
      // branch but 3 as its trailing value.
      if (meta.productionCompanies.isNotEmpty()) {
        val productionContent = CompanySectionItem(
          meta, useCompactCards, showComments, companiesFocusRequester, commentsSectionFocusRequester,
          productionListState, focusedRowIndexState, listState, focusedItemIndexState, suppressFocusState,
          lifecycleOwner, lastFocusedRowState, pendingScrollState, focusRestoreKeyState, focusRestoreRowState,
          focusRestoreItemState, focusRestoreReadyState, onCompanyClick, productionFocusState,
          restoreFocusState, scrollOffsetState, scrollIndexState, onRowFocused, companyRowModel,
          coroutineScope, productionFocusRequester, rowScrollIndexState, rowScrollOffsetState, 3,
        )
        // The same "production" key is used as in the networks-first branch, so only the item's
        // position changes between the two orders.
        lazyListScope.item(
          key = "production",
          contentType = "horizontal_row",
        ) {
          productionContent(this, currentComposer, 0)
        }
      }
      if (meta.networks.isNotEmpty()) {
        // Networks come last in this order and take 0 as their trailing value. They keep
        // networksListState, networksFocusState and networksFocusRequester from the other branch.
        val networksContent = CompanySectionItem(
          meta, useCompactCards, showComments, companiesFocusRequester, commentsSectionFocusRequester,
          networksListState, focusedRowIndexState, listState, focusedItemIndexState, suppressFocusState,
          lifecycleOwner, lastFocusedRowState, pendingScrollState, focusRestoreKeyState, focusRestoreRowState,
          focusRestoreItemState, focusRestoreReadyState, onCompanyClick, networksFocusState, restoreFocusState,
          scrollOffsetState, scrollIndexState, onRowFocused, companyRowModel, coroutineScope,
          networksFocusRequester, rowScrollIndexState, rowScrollOffsetState, 0,
        )
        // The same "networks" key is used as in the networks-first branch, so flipping the order
        // reorders the items without duplicating a key.
        lazyListScope.item(
          key = "networks",
          contentType = "horizontal_row",
        ) {
          networksContent(this, currentComposer, 0)
        }
      }
    }
  }
}
