/*
 * Merges a new batch of continue-watching entries into the home UI state under a mutex. Batches no
 * larger than the largest one applied so far, kept in the shared latestSize, are dropped; the rest
 * get local overrides, keep older entries absent from the batch, and are ordered, resolved and
 * split by ContentTypes before the state update.
 */
package app.home

import android.os.SystemClock
import com.sysalin.tv.data.local.ItemOverrideEntity
import com.sysalin.tv.domain.model.ContinueWatchingSortMode
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CatalogRowsRefresher(
    private val mutex: Mutex,
    private val latestSize: AtomicInteger,
    private val items: List<NextUp>,
    private val viewState: HomeViewModel,
    private val rowOrder: List<String>,
    private val sortMode: ContinueWatchingSortMode,
    private val progressSource: EnrichCallbacks,
    private val timestamp: Long,
    private val progressByItemId: Map<String, ItemOverrideEntity>,
    private val options: CatalogOptions
) {
    suspend operator fun invoke(catalogRows: List<NextUp>) {
        mutex.withLock {
            // Skip results that are not larger than the latest applied one
            val newSize = catalogRows.size
            val currentMax = latestSize.get()
            // If a batch of 4 was already applied, a batch of 4 or fewer returns here, while a
            // batch of 6 goes on and raises the bar to 6.
            if (newSize <= currentMax) return

            latestSize.set(newSize)

            // IDs of the freshly emitted items
            val freshItemIds = catalogRows.map { it.info.contentId }.toSet()

            // Apply the locally stored overrides to items whose season and episode still match
            val updatedItems = catalogRows.map { row ->
                val item = row.info
                val wp = progressByItemId[item.contentId] ?: return@map row
                // An override saved for a different season or episode is ignored, leaving the row
                // as emitted.
                if (wp.season != item.season || wp.episode != item.episode) return@map row
                val thumbnail = wp.thumbnail ?: item.thumbnail
                val poster = wp.poster ?: item.poster
                val backdrop = wp.backdrop ?: item.backdrop
                val logo = wp.logo ?: item.logo
                // A blank stored name does not replace the item's name; the other fields fall back
                // only when null.
                val name = wp.name.takeIf { it.isNotBlank() } ?: item.name
                val contentLanguage = wp.contentLanguage ?: item.contentLanguage
                val updatedItem = item.copy(
                    name = name,
                    backdrop = backdrop,
                    poster = poster,
                    logo = logo,
                    thumbnail = thumbnail,
                    contentLanguage = contentLanguage
                )

                row.copy(info = updatedItem)
            }

            // Older entries whose contentId is not in the fresh batch are appended after the
            // updated ones, so a fresh entry wins over an older one with the same id.
            val mergedTrakt = updatedItems + items.filter { progressItem ->
                progressItem.info.contentId !in freshItemIds
            }

            val orderedSections = ContentTypes.orderRows(rowOrder, mergedTrakt, sortMode)
            val resolvedRows = ContentTypes.resolveRows(viewState, orderedSections)
            val (normalRows, shelfRows) = ContentTypes.splitRows(resolvedRows, sortMode)
            // The state changes only when the rows or overflow differ and either forceUpdate is
            // set or no items are shown yet; otherwise the current state is kept.
            viewState.mutableUiState.update { current ->
                if ((current.continueWatchingItems != normalRows || current.continueWatchingOverflow != shelfRows) &&
                    (options.forceUpdate || current.continueWatchingItems.isEmpty())
                ) {
                    current.copy(continueWatchingItems = normalRows, continueWatchingOverflow = shelfRows)
                } else {
                    current
                }
            }
            resolvedRows.size
            SystemClock.elapsedRealtime()
        }
    }
}
