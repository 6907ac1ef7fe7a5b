/*
 * Brings the home screen's selection and focus state back in line with a new catalog list. run
 * first prunes per-row maps and clears or upgrades the selected card. It then seeds a stored item
 * position for each non-empty row. On the first pass with saved focus, it places the cursor from
 * the saved row and item and returns early. Otherwise it restores the cursor row's stored position
 * and publishes it to the selected-row, item-index and detail states.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.sysalin.tv.domain.model.MetaPreview
import db.CollectionFolder

/**
 * Reconciles the selected catalog row, the selected item and the focus state after the catalog data changes.
 */
class SelectionResolver(
    val sourceState: SnapshotStateMap<Any?, Any?>,
    val validIds: ImmutableSet<String>,
    val filterState: SnapshotStateMap<Any?, Any?>,
    val selectedEntry: MutableState<PlaybackSource?>,
    val selectedSource: MutableState<CatalogPreview?>,
    val cursor: IntHolder,
    val seasonData: ImmutableList<CatalogEntry>,
    val initialized: MutableState<Boolean>,
    val request: CarouselCallbacks,
    val libraryState: HomeUiState,
    val itemIndex: ImmutableMap<Int, String>,
    val selectedKey: MutableState<String?>,
    val indexCounter: MutableIntState,
    val progressMap: SnapshotStateMap<String, Int>,
    val selectedDetail: MutableState<MetaPreview?>,
    val lastKey: MutableState<String?>,
    val lastIndex: MutableState<Int?>,
    val attemptCounter: MutableIntState,
    val allIds: ImmutableSet<String>,
    val itemMap: ImmutableMap<String, CatalogEntry>,
    val pendingKey: MutableState<String?>,
    val pendingKeyCopy: MutableState<String?>,
) {
    suspend fun run() {
        val items = seasonData

        // Entries whose keys are not in validIds are removed in place from both maps, while
        // matching entries keep their values.
        sourceState.keys.retainAll(validIds)
        filterState.keys.retainAll(validIds)

        // Drop a selection whose card no longer exists in the current data.
        val previousSource = selectedEntry.value
        // A placeholder AddonStream survives this check even when its id is not in allIds, so the
        // step below can swap it for a real card. A ContinueWatchingEntry selection is cleared on
        // every run.
        if (previousSource != null) {
            when (val selection = previousSource.card) {
                is AddonStream -> if (!selection.id.startsWith("__placeholder_") && selection.id !in allIds) {
                    selectedEntry.value = null
                    selectedSource.value = null
                }
                is CollectionFolder -> if (items.isEmpty()) {
                    selectedEntry.value = null
                    selectedSource.value = null
                } else {
                    // A folder selection is kept only if some carousel still holds a
                    // CollectionFolder whose focusKey equals the saved key.
                    val found = items.any { carousel ->
                        carousel.data.items.any { item ->
                            (item.item as? CollectionFolder)?.focusKey == previousSource.key
                        }
                    }
                    if (!found) {
                        selectedEntry.value = null
                        selectedSource.value = null
                    }
                }
                is ContinueWatchingEntry -> {
                    selectedEntry.value = null
                    selectedSource.value = null
                }
            }
        }

        // Replace a placeholder selection with the real card now at the cursor position.
        val currentSelection = selectedEntry.value
        val currentSelectionCard = currentSelection?.card as? AddonStream
        // The placeholder is replaced only when the cursor's row and index point at a real
        // AddonStream. Otherwise it stays selected until a later run.
        if (currentSelection != null && currentSelectionCard != null && currentSelectionCard.id.startsWith("__placeholder_"))
        {
            val selKey = cursor.key
            val selIndex = cursor.index
            val currentCard = selKey?.let { itemMap[it] }
            val currentItem = currentCard?.data?.items?.getOrNull(selIndex)?.item
            val resolved = (currentItem as? AddonStream)
            if (resolved != null && !resolved.id.startsWith("__placeholder_")) {
                selectedEntry.value = PlaybackSource(
                    key = resolved.id,
                    card = resolved,
                )
                pendingKey.value = null
                selectedSource.value = null
            }
        }

        // Only rows with no stored position get 0, so positions already recorded survive a data
        // refresh.
        items.forEach { carousel ->
            if (carousel.data.items.isNotEmpty() && carousel.id !in progressMap) {
                progressMap[carousel.id] = 0
            }
        }

        if (!initialized.value) {
            if (request.hasSavedFocus) {
                // A saved row key wins over the index. With no key, index -1 means the
                // continue-watching row, but only while that row is enabled and non-empty.
                val key = request.focusedRowKey ?: when {
                    request.focusedRowIndex == -1 && libraryState.continueWatchingEnabled && libraryState.continueWatchingItems.isNotEmpty()
                        -> "continue_watching"
                    request.focusedRowIndex >= 0 -> itemIndex[request.focusedRowIndex]
                    else -> null
                }
                // If the chosen key has no row in itemMap, focus falls back to the first carousel.
                val target = key?.let { itemMap[it] } ?: items.firstOrNull()
                if (target != null) {
                    val catalog = target.data
                    val catalogId = target.id
                    // The saved item key is used only when the target is the saved row, and an
                    // unmatched key maps to 0. Otherwise the saved index is clamped. For example,
                    // index 7 in a 5-item row becomes 4, and an empty row gives 0.
                    val targetIndex = request.focusedItemKey?.takeIf { catalogId == request.focusedRowKey }
                        ?.let { selectedId -> catalog.items.indexOfFirst { it.id == selectedId }.coerceAtLeast(0) }
                        ?: request.focusedItemIndex.coerceAtLeast(0).coerceAtMost(catalog.items.size.coerceAtLeast(1) - 1)
                    cursor.key = catalogId
                    cursor.index = targetIndex
                    selectedKey.value = catalogId
                    indexCounter.intValue = targetIndex
                    progressMap[catalogId] = targetIndex
                    selectedDetail.value = catalog.items.getOrNull(targetIndex)?.preview
                        ?: catalog.items.firstOrNull()?.preview
                    lastKey.value = catalogId
                    lastIndex.value = targetIndex
                    attemptCounter.intValue = attemptCounter.intValue + 1
                    initialized.value = true
                    // This return skips the general restore below. When no target row exists,
                    // execution falls through to it instead.
                    return
                }
            }
        }

        val previousKey = cursor.key
        val keepSavedSelection = previousKey != null
        // A cursor row that has disappeared gives null here rather than the first row, so nothing
        // is restored. Only a cursor with no key falls back to the first carousel.
        val catalog = previousKey?.let { itemMap[it] }
            ?: items.firstOrNull()?.takeUnless { keepSavedSelection }
        if (catalog != null) {
            val catalogState = catalog.data
            val catalogId = catalog.id
            // The stored position is clamped to the row's current size. For example, 9 with 3
            // items becomes 2. A row with no stored entry uses 0.
            val index = progressMap[catalogId]?.coerceIn(0, (catalogState.items.size - 1).coerceAtLeast(0))
                ?: 0

            cursor.key = catalogId
            cursor.index = index
            selectedKey.value = catalogId
            indexCounter.intValue = index
            progressMap[catalogId] = index
            selectedDetail.value = catalogState.items.getOrNull(index)?.preview
                ?: catalogState.items.firstOrNull()?.preview
            // These focus-request states change only when there was neither saved focus nor a
            // previous cursor row.
            if (!request.hasSavedFocus && !keepSavedSelection) {
                pendingKeyCopy.value = catalogId
                lastKey.value = catalogId
                lastIndex.value = index
                attemptCounter.intValue += 1
            }
        }

        // Initialization is marked once any data has arrived, even if no row was restored above.
        if (!initialized.value && items.isNotEmpty()) {
            initialized.value = true
        }
    }
}
