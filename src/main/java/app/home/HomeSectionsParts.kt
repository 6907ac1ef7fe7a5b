package app.home

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/*
 * The pieces renderHomeSections (HomeSectionsLayout.kt) calls around its list: focus tracking,
 * back handling in a row, saved focus and scroll, the hero wait and focus, trailer requests and
 * the focused-poster backdrop. Row keys are the list's item keys: "hero_carousel",
 * "continue_watching", "upcoming_section", then each section's key.
 */

/** Whether the focused poster's backdrop is shown expanded; provided by renderHomeSections. */
val LocalBackdropExpanded = compositionLocalOf<MutableState<Boolean>> { mutableStateOf(false) }

/** Whether the home list is scrolling; provided by renderHomeSections. */
val LocalListScrolling = compositionLocalOf<State<Boolean>> { mutableStateOf(false) }

/** A home list entry of a section that is neither a catalog nor a collection, known by its [key]. */
data class SpecialSectionRow(
    val key: String,
) : HomeListItem()

/** The last focused row (its list index and key) and the focused item's index in that row. */
class HomeFocusTracker {
    var lastFocusedRowIndex: Int = 0
    var lastFocusedItemIndex: Int = 0
    var lastFocusedRowKey: String? = null
}

/**
 * Worked out from its name and arguments: brings a focused item into view so that it starts
 * [pivotPx] (the poster width) from the leading edge; an item larger than the viewport, or any
 * item while the list is at its very top, is left to [defaultSpec].
 */
class HomeBringIntoViewSpec(
    private val defaultSpec: BringIntoViewSpec,
    private val pivotPx: Float,
    private val listState: LazyListState,
) : BringIntoViewSpec {
    override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float {
        val atTop = listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
        if (size > containerSize || (atTop && offset >= 0f && offset + size <= containerSize)) {
            return defaultSpec.calculateScrollDistance(offset, size, containerSize)
        }
        return offset - pivotPx
    }
}

/** A trigger of 0 is the initial value; each later value scrolls the list back to the top. */
suspend fun scrollToTopOnTrigger(trigger: Int, listState: LazyListState) {
    if (trigger > 0) {
        listState.scrollToItem(0)
    }
}

/** Reapplies the saved scroll position whenever the stored index or offset change. */
suspend fun restoreListPosition(focusState: CarouselCallbacks, listState: LazyListState) {
    listState.scrollToItem(focusState.verticalScrollIndex, focusState.verticalScrollOffset)
}

/**
 * Back inside a row: the focused row goes back to its first item (its focused index and scroll
 * position become 0), the reset is published through [backResetRowIndex] and a new
 * [backResetVersion] (the rows scroll to their start on it), and the row's requester takes focus.
 */
fun handleRowBack(
    focusedRowKey: MutableState<String?>,
    continueWatchingFocusedIndex: MutableIntState,
    focusTracker: HomeFocusTracker,
    backResetRowIndex: MutableIntState,
    backResetVersion: MutableIntState,
    rowScrollPositions: MutableMap<String, Int>,
    rowFocusedIndices: MutableMap<String, Int>,
    focusScope: CoroutineScope,
    rowFocusRequesters: Map<String, FocusRequester>,
) {
    val rowKey = focusedRowKey.value ?: return
    if (rowKey == "continue_watching" || rowKey == "upcoming_section") {
        continueWatchingFocusedIndex.intValue = 0
    } else {
        rowFocusedIndices[rowKey] = 0
    }
    rowScrollPositions[rowKey] = 0
    focusTracker.lastFocusedItemIndex = 0
    backResetRowIndex.intValue = focusTracker.lastFocusedRowIndex
    backResetVersion.intValue++
    val requester = rowFocusRequesters[rowKey] ?: return
    focusScope.launch {
        // The row scrolls back first; a requester whose item is not laid out yet is skipped.
        delay(ROW_RESET_FOCUS_DELAY_MS)
        runCatching { requester.requestFocus() }
    }
}

/** Drops the saved scroll positions and focus requesters of rows that are no longer shown. */
fun pruneRowState(
    rowScrollPositions: MutableMap<String, Int>,
    sectionKeys: Set<String>,
    rowFocusRequesters: MutableMap<String, FocusRequester>,
) {
    val fixedKeys = setOf("hero_carousel", "continue_watching", "upcoming_section")
    rowScrollPositions.keys.retainAll { it in sectionKeys || it in fixedKeys }
    rowFocusRequesters.keys.retainAll { it in sectionKeys || it in fixedKeys }
}

/**
 * Saves where the screen stands when it leaves composition: the list's first visible index and
 * offset, the focused row index, item index and row key, the rows' scroll positions, and (guessed
 * from the caller's shape) that a focus is now saved and whether one had been saved before.
 */
fun saveFocusState(
    onSaveFocusState: (Int, Int, Int, Int, String?, Map<String, Int>, Boolean, Boolean) -> Unit,
    listState: LazyListState,
    focusTracker: HomeFocusTracker,
    focusState: CarouselCallbacks,
    rowScrollPositions: Map<String, Int>,
) {
    onSaveFocusState(
        listState.firstVisibleItemIndex,
        listState.firstVisibleItemScrollOffset,
        focusTracker.lastFocusedRowIndex,
        focusTracker.lastFocusedItemIndex,
        focusTracker.lastFocusedRowKey,
        rowScrollPositions.toMap(),
        true,
        focusState.hasSavedFocus,
    )
}

/**
 * Worked out from its name: on a fresh start with the hero enabled the screen waits for the hero
 * items at most [HERO_WAIT_MS]; otherwise the wait is over at once.
 */
suspend fun awaitHeroContent(isFreshStart: Boolean, heroSectionEnabled: Boolean, heroWaitElapsed: MutableState<Boolean>) {
    if (isFreshStart && heroSectionEnabled) {
        delay(HERO_WAIT_MS)
    }
    heroWaitElapsed.value = true
}

/** On a fresh start with the hero shown, the list goes to the top and the hero takes focus. */
suspend fun focusHeroOnStart(isFreshStart: Boolean, showHero: Boolean, listState: LazyListState, heroFocusRequester: FocusRequester) {
    if (isFreshStart && showHero) {
        listState.scrollToItem(0)
        runCatching { heroFocusRequester.requestFocus() }
    }
}

/** The saved focus was on the hero: the list goes to the top, the hero takes focus, the restore is done. */
suspend fun restoreHeroFocus(
    shouldRestore: Boolean,
    listState: LazyListState,
    heroFocusRequester: FocusRequester,
    restoreFocusPending: MutableState<Boolean>,
) {
    if (shouldRestore) {
        listState.scrollToItem(0)
        runCatching { heroFocusRequester.requestFocus() }
        restoreFocusPending.value = false
    }
}

/**
 * Worked out from its name: after the focus has rested on [trailerPreviewItem] for
 * [TRAILER_REQUEST_DELAY_MS], its trailer is requested, unless its URL is already known.
 */
suspend fun requestTrailerPreview(
    trailerPreviewUrls: Map<String, String>,
    trailerPreviewItem: MutableState<MetaPreview?>,
    onRequestTrailerPreview: State<(String) -> Unit>,
) {
    val item = trailerPreviewItem.value ?: return
    if (trailerPreviewUrls.containsKey(item.id)) return
    delay(TRAILER_REQUEST_DELAY_MS)
    onRequestTrailerPreview.value(item.id)
}

/** A focused poster: it becomes the backdrop item and the trailer item where those are enabled. */
fun handlePosterFocus(
    uiState: HomeUiState,
    focusedBackdropItem: MutableState<MetaPreview?>,
    trailerPreviewItem: MutableState<MetaPreview?>,
    onItemFocused: State<((MetaPreview) -> Unit)?>,
    preview: MetaPreview,
) {
    if (uiState.focusedPosterBackdropEnabled) {
        focusedBackdropItem.value = preview
    }
    if (uiState.trailerPreviewEnabled) {
        trailerPreviewItem.value = preview
    }
    onItemFocused.value?.invoke(preview)
}

/**
 * Worked out from its name: a focused continue-watching card records its row and, where the
 * focused-poster backdrop is enabled, becomes the backdrop item (as a preview of its title).
 */
fun handleContinueWatchingFocus(
    focusTracker: HomeFocusTracker,
    focusedRowKey: MutableState<String?>,
    uiState: HomeUiState,
    focusedBackdropItem: MutableState<MetaPreview?>,
    onItemFocused: State<((MetaPreview) -> Unit)?>,
    item: ContentItem,
) {
    focusTracker.lastFocusedRowKey = "continue_watching"
    focusedRowKey.value = "continue_watching"
    val preview = when (item) {
        is InProgressItem -> item.progress.let {
            MetaPreview(id = it.contentId, type = ContentType.fromString(it.contentType), rawType = it.contentType,
                name = it.name, poster = it.poster, background = item.episodeThumbnail ?: it.backdrop, logo = it.logo)
        }
        is NextUp -> item.info.let {
            MetaPreview(id = it.contentId, type = ContentType.fromString(it.contentType), rawType = it.contentType,
                name = it.name, poster = it.poster, background = it.backdrop, logo = it.logo)
        }
    }
    if (uiState.focusedPosterBackdropEnabled) {
        focusedBackdropItem.value = preview
    }
    onItemFocused.value?.invoke(preview)
}

/** With the focused-poster backdrop turned off, no backdrop item is kept. */
fun clearFocusedBackdrop(uiState: HomeUiState, focusedBackdropItem: MutableState<MetaPreview?>) {
    if (!uiState.focusedPosterBackdropEnabled) {
        focusedBackdropItem.value = null
    }
}

/** Reports the key of the first visible row (the list item's key) each time it changes. */
@Suppress("UNUSED_PARAMETER")
suspend fun trackFirstVisibleRow(
    listState: LazyListState,
    sectionRows: State<List<HomeListItem>>,
    uiState: HomeUiState,
    onFirstVisibleRowChanged: State<((String?) -> Unit)?>,
) {
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.firstOrNull()?.key as? String }
        .distinctUntilChanged()
        .collect { key -> onFirstVisibleRowChanged.value?.invoke(key) }
}

/** 0 at the top of the list, 1 once the first row has scrolled [thresholdPx] or more. */
fun computeHeroScrollProgress(listState: LazyListState, thresholdPx: Float): Float {
    if (listState.firstVisibleItemIndex > 0) return 1f
    if (thresholdPx <= 0f) return 0f
    return (listState.firstVisibleItemScrollOffset / thresholdPx).coerceIn(0f, 1f)
}

/** Guessed: how long a fresh start waits for hero items before showing the rows. */
private const val HERO_WAIT_MS = 2000L

/** Guessed: how long focus rests on a poster before its trailer is requested. */
private const val TRAILER_REQUEST_DELAY_MS = 800L

/** Guessed: one frame or so for a row to scroll back before its requester takes focus. */
private const val ROW_RESET_FOCUS_DELAY_MS = 50L
