/*
 * Lays out the home screen's flat item list as a lazily built grid whose column count follows the
 * measured width. Inside BoxWithConstraints it derives a column count from card width and gaps,
 * then trims each section to a few rows while keeping its see-all entry last. The trimmed list,
 * callbacks, state holders and focus requesters go to HomeGridContent, whose cached result
 * CardGrid renders with adaptive cells, padding and spacing. Focus changes on the grid go to a
 * StateSetterLambda built over firstFocus, and focus restoration gets a GridFocusFallback built
 * from the other focus holders.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cards.CardGrid
import modifiers.homeGridBehavior
import app.ui2.PosterCardStyle
import app.ui.theme.AppSpacing
import app.ui.StateSetterLambda
import com.sysalin.tv.domain.model.CollectionFolder
import com.sysalin.tv.domain.model.MetaPreview

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Composable
fun HomeRowLayout(
    style: PosterCardStyle,
    items: List<Pair<HeroBase, Any?>>,
    focusRequester: FocusRequester,
    showTitles: Boolean,
    topPadding: Dp,
    listSnapshot: androidx.compose.foundation.lazy.grid.LazyGridState,
    progressItems: List<Pair<HeroBase, Any?>>,
    isFocusable: Boolean,
    isSelectable: Boolean,
    homeUiState: HomeUiState,
    stateA: androidx.compose.runtime.MutableIntState,
    itemContent: (String, String, String) -> Unit,
    extras: List<ContentItem>,
    carouselController: androidx.compose.foundation.lazy.LazyListState,
    onFocusChange: (ContentItem) -> Unit,
    onClick: (String, Int?, Int?, Boolean) -> Unit,
    onSelect: (ContentItem) -> Unit,
    showProgress: Boolean,
    onLongPress: (ContentItem) -> Unit,
    stateB: androidx.compose.runtime.MutableIntState,
    secondCarousel: androidx.compose.foundation.lazy.LazyListState,
    stateC: androidx.compose.runtime.MutableIntState,
    hasHeader: Boolean,
    onHover: (MetaPreview) -> Unit,
    onToggle: (String) -> Unit,
    onDismiss: (MetaPreview) -> Unit,
    onLoad: (MetaPreview, String) -> Unit,
    onRefresh: (String, String, String) -> Unit,
    onRetry: (String, CollectionFolder) -> Unit,
    firstFocus: androidx.compose.runtime.MutableState<Boolean>,
    secondFocus: androidx.compose.runtime.MutableState<String?>,
    firstRequester: FocusRequester,
    secondRequester: FocusRequester,
    thirdFocus: androidx.compose.runtime.MutableState<String?>,
    thirdRequester: FocusRequester,
    tagMap: MutableMap<String, FocusRequester>,
    selectionState: androidx.compose.runtime.MutableIntState,
    episodeMap: MutableMap<String, FocusRequester>,
    selectionStateB: androidx.compose.runtime.MutableIntState,
    progressMap: MutableMap<String, FocusRequester>,
    progressRequester: FocusRequester
)
{
    BoxWithConstraints {
        val maxWidth = maxWidth
        val horizontalPadding = AppSpacing.grid.startPadding + AppSpacing.grid.endPadding
        val columnGap = AppSpacing.grid.columnGap
        // The start and end padding subtracted here are the same values later given to
        // PaddingValues, so the column count is based on the width the cards actually get.
        val availableWidth = maxWidth - horizontalPadding
        val cardWidth = style.width.dp
        // Columns fit when n cards plus n-1 gaps fit, so adding one gap to the width gives n
        // directly; e.g. 900dp available, 12dp gap, 140dp cards gives 912 / 152 = 6. The value is
        // at least one, even when the width is narrower than one card.
        val spanCount = remember(availableWidth, cardWidth, columnGap) {
            ((availableWidth + columnGap) / (columnGap + cardWidth)).toInt().coerceAtLeast(1)
        }
        // Cards wider than 104dp get three rows per section, narrower ones two; e.g. 6 columns of
        // 140dp cards allow 18 entries per section.
        val rowsPerSection = if (cardWidth.value.toInt() > 104) 3 else 2
        // With more than one column, each section is cut to a few rows and keeps its see-all entry last.
        val flatGridItems: List<Pair<HeroBase, Any?>> = remember(items, spanCount, rowsPerSection) {
            var result = items
            // A single column leaves the list untouched, with no trimming and no reordering of
            // see-all entries.
            if (spanCount > 1) {
                val maxPerSection = rowsPerSection * spanCount
                val arrayList2 = ArrayList<Pair<HeroBase, Any?>>()
                var i3 = 0
                while (i3 < items.size) {
                    val item = items[i3].first
                    // Only entries before the first divider or collection header reach this
                    // branch, because the inner loop consumes each section up to the next divider
                    // or header; they are kept as they are.
                    if (item !is DividerItem && item !is CollectionHeaderItem) {
                        arrayList2.add(items[i3])
                        ++i3
                        continue
                    }
                    // The divider or header itself is always kept; everything after it up to the
                    // next divider or header forms its section.
                    arrayList2.add(items[i3])
                    ++i3
                    val arrayList3 = ArrayList<Pair<HeroBase, Any?>>()
                    var seeAll: Pair<HeroBase, Any?>? = null
                    while (i3 < items.size &&
                        items[i3].first !is DividerItem &&
                        items[i3].first !is CollectionHeaderItem
                    ) {
                        // See-all entries are held apart from the cards, and if a section has
                        // several, only the last one is kept.
                        when (items[i3].first) {
                            is SeeAllItem -> seeAll = items[i3]
                            is CatalogContent -> arrayList3.add(items[i3])
                            else -> arrayList3.add(items[i3])
                        }
                        ++i3
                    }
                    if (seeAll != null) {
                        // One slot is held back for the see-all entry, so a section shows at most
                        // maxPerSection - 1 cards before it.
                        var take = arrayList3.take(maxPerSection - 1)
                        // If the cards exactly fill whole rows, see-all would sit alone on a new
                        // row, so one card is dropped and see-all takes the last slot; e.g. 4
                        // columns and 8 cards: 9 % 4 == 1, so 7 cards remain and see-all is
                        // eighth. Sections with fewer cards than one row are left alone.
                        if ((take.size + 1) % spanCount == 1 && take.size >= spanCount) {
                            take = take.dropLast(1)
                        }
                        arrayList2.addAll(take)
                        arrayList2.add(seeAll)
                        continue
                    }
                    // Sections without a see-all entry are only capped at maxPerSection cards.
                    arrayList2.addAll(arrayList3.take(maxPerSection))
                }
                result = arrayList2
            }
            result
        }
        val gridCells = androidx.compose.foundation.lazy.grid.GridCells.Adaptive(cardWidth)
        @Suppress("UNCHECKED_CAST")
        val focusTracker = remember { StateSetterLambda(firstFocus as androidx.compose.runtime.MutableState<Any?>, 24) }
        val baseModifier = Modifier.fillMaxSize().onFocusChanged { focusTracker(it) }.focusRequester(focusRequester)
        // Rebuilt only when showTitles changes; the other holders and requesters are captured from
        // the composition that built it.
        val restoreFallback = remember(showTitles) {
            GridFocusFallback(
                secondFocus,
                firstRequester,
                secondRequester,
                thirdFocus,
                showTitles,
                thirdRequester,
                tagMap,
            )
        }
        // Restoration falls back to restoreFallback when the grid regains focus; homeGridBehavior
        // is applied last, after focus handling.
        val gridModifier = baseModifier.focusRestorer(restoreFallback).homeGridBehavior()
        val padding = PaddingValues(
            start = AppSpacing.grid.startPadding,
            top = topPadding,
            end = AppSpacing.grid.endPadding,
            bottom = AppSpacing.grid.bottomPadding,
        )
        val arrangementStart = Arrangement.spacedBy(AppSpacing.grid.columnGap)
        val arrangementTop = Arrangement.spacedBy(AppSpacing.grid.rowGap)
        // Keyed on nearly every input, including flatGridItems and maxWidth, but not on the focus
        // requesters, selection states or the requester maps, so changing only those keeps the
        // cached content.
        val composable = remember(
            progressItems, isFocusable, isSelectable, homeUiState, stateA, itemContent, maxWidth, extras,
            carouselController, showTitles, style, onFocusChange, onClick, onSelect, showProgress, onLongPress,
            stateB, secondCarousel, stateC, flatGridItems, hasHeader, onHover, onToggle, onDismiss, onLoad,
            onRefresh, null, onRetry,
        ) {
            HomeGridContent(
                progressItems,
                extras,
                homeUiState,
                flatGridItems,
                isFocusable,
                isSelectable,
                thirdRequester,
                stateA,
                itemContent,
                maxWidth,
                thirdFocus,
                secondFocus,
                selectionState,
                carouselController,
                showTitles,
                style,
                onFocusChange,
                onClick,
                onSelect,
                showProgress,
                onLongPress,
                stateB,
                episodeMap,
                firstRequester,
                selectionStateB,
                secondCarousel,
                stateC,
                progressMap,
                secondRequester,
                hasHeader,
                progressRequester,
                tagMap,
                onHover,
                onRefresh,
                onToggle,
                onDismiss,
                onLoad,
                onRetry,
            )
        }
        // The grid gets rowGap between rows and columnGap between columns, matching the gap used
        // to compute spanCount.
        CardGrid(
            gridCells,
            gridModifier,
            listSnapshot,
            padding,
            arrangementTop,
            arrangementStart,
            null,
            false,
            null,
            composable,
        )
    }
}
