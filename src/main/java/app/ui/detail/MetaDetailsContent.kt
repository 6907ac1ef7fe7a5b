/*
 * Renders a media details screen as one LazyColumn. When invoked during composition, it builds the
 * column's modifier and content from the screen's states, focus requesters and callbacks, which it
 * holds as constructor values. The invoke method caches four helper objects and the list content
 * in the composer's slot table by hand. Each block tests its inputs with changed or
 * changedInstance and reads the next remembered slot. It builds and stores a new object only when
 * an input differs or the slot is still Composer.Empty. Slots are read by position, so the blocks
 * and the tests inside them must run in the same order on every composition.
 */
package app.ui.detail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleOwner
import app.ui.common.FocusRestoreCallback
import app.ui.focus.detailsKeyNavigation
import com.sysalin.tv.domain.model.EpisodeOptionsOverlayStyle
import com.sysalin.tv.domain.model.PrivaViaRatings
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaTrailer
import com.sysalin.tv.domain.model.NextToWatch
import com.sysalin.tv.domain.model.Video
import kotlinx.coroutines.CoroutineScope

/**
 * Holds every input of the details screen as read-only properties and computes nothing at
 * construction, so changing any value needs a new instance. Values typed Any? or as star-projected
 * collections are only passed on to the helper objects built in invoke. Strings, numbers, booleans
 * and enum ordinals are compared with equals when invoke decides whether to rebuild a helper.
 */
class MetaDetailsContent(
    val anchorState: MutableIntState,
    val navigator: StateHolder,
    val scope: CoroutineScope,
    val listState: LazyListState,
    val density: Density,
    val contentFocusRequester: FocusRequester,
    val headerFocusRequester: FocusRequester,
    val visibleItems: MutableState<Any?>,
    val items: List<*>,
    val isLoaded: Boolean,
    val restoreFocusRequester: FocusRequester,
    val isRefreshing: Boolean,
    val isEnabled: Boolean,
    val nextToWatch: NextToWatch?,
    val watchedState: MutableState<Any?>,
    val hasSubtitles: Boolean,
    val rating: Float?,
    val isFavorite: Boolean,
    val title: String,
    val selectedState: MutableState<Any?>,
    val focusState: MutableIntState,
    val itemIndex: Int,
    val meta: Meta,
    val video: Video?,
    val onPlay: () -> Unit,
    val hasTrailer: Boolean,
    val onShare: () -> Unit,
    val onBack: () -> Unit,
    val isCompact: Boolean,
    val isWide: Boolean,
    val onOpenSeason: () -> Unit,
    val onOpenEpisode: () -> Unit,
    val showRatings: Boolean,
    val ratings: PrivaViaRatings?,
    val showCast: Boolean,
    val showLibrary: Boolean,
    val castState: MutableState<Any?>,
    val seasonState: MutableIntState,
    val episodeState: MutableIntState,
    val posterState: MutableState<Any?>,
    val backdropState: MutableState<Any?>,
    val logoState: MutableState<Any?>,
    val trailerState: MutableState<Any?>,
    val reviewState: MutableState<Any?>,
    val isWatchedState: MutableState<Any?>,
    val extraLinks: MutableIntState,
    val selectionState: MutableState<Any?>,
    val onToggleWatched: () -> Unit,
    val onHeaderAction: () -> Unit,
    val heightState: MutableState<Any?>,
    val onItemAction: (Any?, Any?, Any?) -> Unit,
    val lifecycleOwner: LifecycleOwner,
    val onItemClick: (Any?) -> Unit,
    val isSeries: Boolean,
    val seasons: List<Int>,
    val seasonSelection: androidx.compose.foundation.layout.PaddingValues,
    val selectedSeasonIndex: Int,
    val onSelectSeason: (Any?) -> Unit,
    val episodes: List<*>,
    val episodeSelection: androidx.compose.foundation.layout.PaddingValues,
    val onSelectEpisode: (Int) -> Boolean,
    val episodeProgress: Map<*, *>,
    val episodeOptions: MutableState<Any?>,
    val focusedEpisode: Video?,
    val watchedEpisodes: Map<*, *>,
    val episodeRatings: Map<*, *>,
    val downloadedEpisodes: Set<*>,
    val hiddenEpisodes: Set<*>,
    val showEpisodeOptions: Boolean,
    val overlayStyle: EpisodeOptionsOverlayStyle,
    val overlayColumns: Int,
    val onEpisodeClick: (Any?) -> Unit,
    val onEpisodeLongClick: (Any?) -> Unit,
    val onEpisodeFocused: (Any?) -> Unit,
    val onMarkWatched: (Any?) -> Unit,
    val onMarkUnwatched: (Any?) -> Unit,
    val onPlayFromStart: (Any?) -> Unit,
    val onResume: (Any?) -> Unit,
    val onShowSources: (Any?) -> Unit,
    val showCastSection: Boolean,
    val onCastClick: (Any?) -> Unit,
    val castFocusRequester: FocusRequester,
    val castImages: Map<*, *>,
    val showRecommendations: Boolean,
    val showCollection: Boolean,
    val cast: List<*>,
    val showReviews: Boolean,
    val crew: List<*>,
    val collectionName: String?,
    val showMoreLikeThis: Boolean,
    val collectionState: MutableState<Any?>,
    val collectionItems: List<*>,
    val collectionListState: LazyListState,
    val recommendations: List<*>,
    val onRecommendationClick: (Any?, Any?, Any?) -> Unit,
    val recommendationsState: MutableState<Any?>,
    val reviews: List<*>,
    val reviewsListState: LazyListState,
    val reviewsSource: String?,
    val onReviewClick: (Any?, Any?, Any?) -> Unit,
    val onTrailerClick: (Any?) -> Unit,
    val trailerThumbnails: Map<*, *>,
    val trailerCount: Int,
    val trailer: MetaTrailer?,
    val trailersRowState: MutableState<Any?>,
    val trailersListState: LazyListState,
    val onShowAllTrailers: () -> Unit,
    val onLinkClick: (Any?) -> Unit,
    val linksState: MutableState<Any?>,
    val linksListState: LazyListState,
    val headerText: String?,
    val launchEnabled: Boolean,
    val sourceName: String,
    val sourceUrl: String?,
    val sourceTitle: String,
    val sourceState: MutableIntState,
    val displayMode: DetailsDisplayMode,
    val currentVideo: Video?,
    val isDownloaded: Boolean,
    val isCached: Boolean,
    val isOffset: Boolean,
    val ratingLabel: String?,
    val sourcesFocusRequester: FocusRequester,
    val onSourcesOpen: () -> Unit,
    val onSourcesDismiss: () -> Unit,
    val onSourceSelected: (Any?) -> Unit,
    val onAddonSelected: (Any?) -> Unit,
    val onFilterSelected: (Any?) -> Unit,
    val sourcesListState: LazyListState,
    val showSources: Boolean,
    val sourcesState: MutableState<Any?>,
    val addonsListState: LazyListState,
    val onStreamSelected: (Any?, Any?, Any?, Any?) -> Unit,
    val addonState: MutableState<Any?>,
    val filtersListState: LazyListState,
    val playFocusRequester: FocusRequester,
    val trailerFocusRequester: FocusRequester,
    val seasonsFocusRequester: FocusRequester,
    val episodesFocusRequester: FocusRequester,
    val castRowFocusRequester: FocusRequester,
    val collectionFocusRequester: FocusRequester,
    val recommendationsFocusRequester: FocusRequester,
    val reviewsFocusRequester: FocusRequester,
    val trailersFocusRequester: FocusRequester,
    val linksFocusRequester: FocusRequester,
    val lastFocusedRow: MutableIntState,
    val pendingFocusState: MutableState<Any?>,
    val focusedRowState: MutableIntState,
    val focusedColumnState: MutableIntState,
    val layoutConfig: androidx.compose.foundation.layout.PaddingValues,
    val headerFocusState: MutableState<Any?>,
    val sourceButtonFocusRequester: FocusRequester,
    val libraryFocusRequester: FocusRequester,
    val ratingFocusRequester: FocusRequester,
    val shareFocusRequester: FocusRequester,
    val favoriteFocusRequester: FocusRequester,
    val optionsFocusRequester: FocusRequester,
    val addonFocusRequester: FocusRequester,
    val filterFocusRequester: FocusRequester,
) {

    // Must run inside composition, since it reads currentComposer and writes to its slot table. It
    // runs five cache-or-build steps in a fixed order and then emits one LazyColumn. Each step
    // follows the same pattern: test the inputs, read a slot, and rebuild only if needed.
    @Composable
    operator fun invoke() {
        // The composer is read once and reused, so every changed and rememberedValue call below
        // advances through the same slot table in sequence.
        val composer = currentComposer

        // Each remembered callback is rebuilt whenever one of the values it captures changes.
        val layoutCallbackInvalid = composer.changed(anchorState) or
            // The infix or on Boolean evaluates both sides, so every test runs even after an
            // earlier one returned true, and the number of slots used stays the same on each pass.
            composer.changedInstance(navigator) or
            // changedInstance compares navigator and scope by identity, so a different but equal
            // object still counts as a change; changed compares with equals.
            composer.changedInstance(scope) or
            composer.changed(listState) or
            composer.changed(density)
        // Reads the first cached slot after the tests; it holds the last built layout callback, or
        // Composer.Empty on first composition.
        var layoutCallback = composer.rememberedValue()
        // On first composition the slot is empty, so the callback is always built. Later it is
        // rebuilt only if one of the five inputs changed. For example, a new density alone sets
        // the flag, and the callback is recreated with that density.
        if (layoutCallbackInvalid || layoutCallback === Composer.Empty) {
            layoutCallback = DetailsLayoutCallback(navigator, scope, anchorState, listState, density, 0)
            // Writing the new object back means the next composition's rememberedValue returns it,
            // and the next tests compare against this pass's inputs.
            composer.updateRememberedValue(layoutCallback)
        }
        // The remembered value is typed Any?, so it is cast back here. If the slot order ever
        // shifted, this cast would throw ClassCastException instead of quietly reusing the wrong
        // object. fillMaxSize comes first, so the callback sees the layout after the size modifier
        // is applied.
        val positionedModifier = Modifier.fillMaxSize()
            .onGloballyPositioned(layoutCallback as DetailsLayoutCallback)

        // Only these eight inputs are tested. The focus requesters, lastFocusedRow,
        // pendingFocusState and collectionListState also passed to the handler are taken from the
        // composition in which it was last built.
        val keyHandlerInvalid = composer.changed(listState) or
            composer.changed(contentFocusRequester) or
            composer.changed(headerFocusRequester) or
            composer.changed(visibleItems) or
            composer.changed(items) or
            composer.changed(isLoaded) or
            composer.changed(restoreFocusRequester) or
            composer.changedInstance(scope)
        // Reads the slot after the layout callback's; it holds the key handler from its last
        // build, or Composer.Empty on first composition.
        var keyHandler = composer.rememberedValue()
        if (keyHandlerInvalid || keyHandler === Composer.Empty) {
            // The handler gets the list state, scope, every row focus requester and the focus
            // bookkeeping states. It is used only as an argument to detailsKeyNavigation below.
            keyHandler = DetailsKeyHandler(
                listState, scope, playFocusRequester, trailerFocusRequester, contentFocusRequester,
                headerFocusRequester, seasonsFocusRequester, episodesFocusRequester, castRowFocusRequester,
                collectionFocusRequester, recommendationsFocusRequester, items, reviewsFocusRequester, isLoaded,
                restoreFocusRequester, trailersFocusRequester, linksFocusRequester, visibleItems, lastFocusedRow,
                pendingFocusState, collectionListState,
            )
            composer.updateRememberedValue(keyHandler)
        }

        // No inputs are tested here, so this callback is built on the first composition and then
        // kept. It goes on referring to the first lastFocusedRow, pendingFocusState,
        // focusedRowState and focusedColumnState objects, even if later compositions supply
        // different ones.
        var focusRestoreCallback = composer.rememberedValue()
        if (focusRestoreCallback === Composer.Empty) {
            focusRestoreCallback = FocusRestoreCallback(
                lastFocusedRow, pendingFocusState, focusedRowState, focusedColumnState, 2,
            )
            composer.updateRememberedValue(focusRestoreCallback)
        }

        // Depends only on listState: a new LazyListState object produces a new action, and
        // otherwise the same instance is reused.
        val listStateActionInvalid = composer.changed(listState)
        var listStateAction = composer.rememberedValue()
        if (listStateActionInvalid || listStateAction === Composer.Empty) {
            listStateAction = ListStateAction(listState, 1)
            composer.updateRememberedValue(listStateAction)
        }

        // The key handler, focus restore callback and list action are chained after the positioned
        // modifier. Key navigation is therefore set on the same full-size node that reports its
        // layout. Each remembered object is cast back from Any? to its type.
        val modifier = positionedModifier.detailsKeyNavigation(
            listState,
            keyHandler as DetailsKeyHandler,
            focusRestoreCallback as FocusRestoreCallback,
            listStateAction as ListStateAction,
        )

        // The list content is tested against almost every field. A change in any tested value
        // builds a new MetaDetailsLazyContent, and with it a new content description for the
        // LazyColumn.
        val listContentInvalid = composer.changed(isRefreshing) or
            // Each changed call also stores its argument in the next slot, and the
            // non-short-circuit or runs every test on each pass. Removing, adding or reordering
            // one of these lines shifts every later slot, including the content slot read below.
            composer.changed(isEnabled) or
            composer.changed(nextToWatch) or
            composer.changed(watchedState) or
            composer.changed(hasSubtitles) or
            composer.changed(rating) or
            composer.changed(isFavorite) or
            composer.changed(title) or
            composer.changed(selectedState) or
            composer.changed(focusState) or
            composer.changed(itemIndex) or
            composer.changed(meta) or
            composer.changed(video) or
            composer.changed(onPlay) or
            composer.changed(hasTrailer) or
            composer.changed(onShare) or
            composer.changed(onBack) or
            composer.changed(isCompact) or
            composer.changed(isWide) or
            composer.changed(onOpenSeason) or
            composer.changed(onOpenEpisode) or
            composer.changed(showRatings) or
            composer.changed(ratings) or
            composer.changed(showCast) or
            composer.changed(showLibrary) or
            composer.changed(listState) or
            composer.changedInstance(scope) or
            composer.changed(castState) or
            composer.changed(seasonState) or
            composer.changed(episodeState) or
            composer.changed(posterState) or
            composer.changed(backdropState) or
            composer.changed(logoState) or
            composer.changed(trailerState) or
            composer.changed(reviewState) or
            composer.changed(isWatchedState) or
            composer.changed(extraLinks) or
            composer.changed(selectionState) or
            composer.changed(onToggleWatched) or
            composer.changed(onHeaderAction) or
            composer.changed(heightState) or
            composer.changed(onItemAction) or
            composer.changedInstance(lifecycleOwner) or
            composer.changed(onItemClick) or
            composer.changed(isSeries) or
            composer.changed(seasons) or
            composer.changed(seasonSelection) or
            composer.changed(selectedSeasonIndex) or
            composer.changed(onSelectSeason) or
            composer.changed(contentFocusRequester) or
            composer.changed(episodes) or
            composer.changed(episodeSelection) or
            composer.changed(onSelectEpisode) or
            composer.changed(episodeProgress) or
            composer.changed(episodeOptions) or
            composer.changed(focusedEpisode) or
            composer.changed(watchedEpisodes) or
            composer.changed(episodeRatings) or
            composer.changed(downloadedEpisodes) or
            composer.changed(hiddenEpisodes) or
            composer.changed(showEpisodeOptions) or
            // The enum is tested through its Int ordinal, so moving to another constant counts as
            // a change, while reading the same constant again does not.
            composer.changed(overlayStyle.ordinal) or
            composer.changed(overlayColumns) or
            composer.changed(onEpisodeClick) or
            composer.changed(onEpisodeLongClick) or
            composer.changed(onEpisodeFocused) or
            composer.changed(onMarkWatched) or
            composer.changed(onMarkUnwatched) or
            composer.changed(onPlayFromStart) or
            composer.changed(onResume) or
            composer.changed(onShowSources) or
            composer.changed(showCastSection) or
            composer.changed(onCastClick) or
            composer.changed(castFocusRequester) or
            composer.changed(castImages) or
            composer.changed(anchorState) or
            composer.changed(showRecommendations) or
            composer.changed(showCollection) or
            composer.changed(visibleItems) or
            composer.changed(cast) or
            composer.changed(showReviews) or
            composer.changed(crew) or
            composer.changed(collectionName) or
            composer.changed(isLoaded) or
            composer.changed(restoreFocusRequester) or
            composer.changed(showMoreLikeThis) or
            composer.changed(collectionState) or
            composer.changed(collectionItems) or
            composer.changed(collectionListState) or
            composer.changed(recommendations) or
            composer.changed(onRecommendationClick) or
            composer.changed(recommendationsState) or
            composer.changed(reviews) or
            composer.changed(reviewsListState) or
            composer.changed(reviewsSource) or
            composer.changed(onReviewClick) or
            composer.changed(onTrailerClick) or
            composer.changed(trailerThumbnails) or
            composer.changed(trailerCount) or
            composer.changed(trailer) or
            composer.changed(trailersRowState) or
            composer.changed(trailersListState) or
            composer.changed(onShowAllTrailers) or
            composer.changed(onLinkClick) or
            composer.changed(linksState) or
            composer.changed(linksListState) or
            composer.changed(headerText) or
            composer.changed(launchEnabled) or
            composer.changed(sourceName) or
            composer.changed(sourceUrl) or
            composer.changed(sourceTitle) or
            composer.changed(sourceState) or
            composer.changed(items) or
            // displayMode is tested by ordinal in the same way. For example, moving from ordinal 0
            // to 1 sets the flag and rebuilds the content.
            composer.changed(displayMode.ordinal) or
            composer.changed(currentVideo) or
            composer.changed(isDownloaded) or
            composer.changed(isCached) or
            composer.changed(isOffset) or
            composer.changed(ratingLabel) or
            composer.changed(sourcesFocusRequester) or
            composer.changed(onSourcesOpen) or
            composer.changed(onSourcesDismiss) or
            composer.changed(onSourceSelected) or
            composer.changed(onAddonSelected) or
            composer.changed(onFilterSelected) or
            composer.changed(sourcesListState) or
            composer.changed(showSources) or
            composer.changed(sourcesState) or
            composer.changed(addonsListState) or
            composer.changed(onStreamSelected) or
            composer.changedInstance(navigator) or
            composer.changed(addonState) or
            composer.changed(filtersListState)
        // This slot follows the list action's. On a pass where every test returned false, the
        // content object built earlier is reused as it is.
        var listContent = composer.rememberedValue()
        if (listContentInvalid || listContent === Composer.Empty) {
            // Besides the tested values, this constructor also receives layoutConfig,
            // headerFocusState and focus requesters such as playFocusRequester and
            // shareFocusRequester that are absent from the test above. Those values come from the
            // composition in which the content was last rebuilt.
            listContent = MetaDetailsLazyContent(
                isSeries, seasons, meta, selectedSeasonIndex, showRecommendations, showCollection, showReviews,
                crew, showCastSection, showSources, layoutConfig, isRefreshing, isEnabled, nextToWatch,
                watchedState, hasSubtitles, rating, isFavorite, title, itemIndex, video, onPlay, hasTrailer,
                onShare, onBack, isCompact, isWide, onOpenSeason, onOpenEpisode, showRatings, ratings, showCast,
                showLibrary, playFocusRequester, listState, scope, castState, selectedState, seasonState,
                episodeState, posterState, backdropState, logoState, trailerState, reviewState, isWatchedState,
                focusState, extraLinks, selectionState, onToggleWatched, onHeaderAction, heightState,
                onItemAction, lifecycleOwner, onItemClick, seasonSelection, onSelectSeason,
                trailerFocusRequester, contentFocusRequester, headerFocusState, episodes, episodeSelection,
                onSelectEpisode, episodeProgress, focusedEpisode, watchedEpisodes, episodeRatings,
                downloadedEpisodes, hiddenEpisodes, showEpisodeOptions, overlayStyle, overlayColumns,
                onEpisodeClick, onEpisodeLongClick, onEpisodeFocused, onMarkWatched, onMarkUnwatched,
                onPlayFromStart, onResume, onShowSources, onCastClick, castFocusRequester, castImages,
                anchorState, episodeOptions, cast, recommendationsFocusRequester, visibleItems, collectionName,
                sourceButtonFocusRequester, isLoaded, restoreFocusRequester, showMoreLikeThis, collectionItems,
                collectionListState, recommendations, seasonsFocusRequester, collectionState,
                onRecommendationClick, libraryFocusRequester, reviews, reviewsListState, reviewsSource,
                episodesFocusRequester, recommendationsState, onReviewClick, onTrailerClick, trailerThumbnails,
                ratingFocusRequester, collectionFocusRequester, trailerCount, trailer, trailersListState,
                castRowFocusRequester, trailersRowState, onShowAllTrailers, onLinkClick, shareFocusRequester,
                linksListState, linksState, headerText, favoriteFocusRequester, launchEnabled, sourceName,
                optionsFocusRequester, focusedRowState, focusedColumnState, sourceUrl, sourceTitle, items,
                displayMode, addonFocusRequester, filterFocusRequester, currentVideo, isDownloaded, isCached,
                isOffset, ratingLabel, sourcesFocusRequester, sourceState, onSourcesOpen, onSourcesDismiss,
                onSourceSelected, onAddonSelected, onFilterSelected, sourcesListState, reviewsFocusRequester,
                addonsListState, onStreamSelected, sourcesState, navigator, trailersFocusRequester,
                filtersListState, addonState, linksFocusRequester,
            )
            // Stores the new content so the next composition reuses it; until a tested input
            // changes again, LazyColumn receives this same instance.
            composer.updateRememberedValue(listContent)
        }

        // The listState given to the key handler, layout callback, list action and content is also
        // the column's own state, so all of them refer to the one list this column displays.
        LazyColumn(
            modifier = modifier,
            state = listState,
            content = listContent as MetaDetailsLazyContent,
        )
    }
}
