package app.home

import app.catalog.MetaRepository
import app.catalog.CatalogEvent
import app.ui.CoroutineAction
import kotlinx.coroutines.flow.first

internal class FirstMetaFetcher(
    private val mode: Int,
    private val owner: HomeViewModel,
    private val preferCached: Boolean,
    private val itemType: String,
    private val itemId: String,
) {
    suspend fun fetch(): CatalogEvent<*> {
        // Only preferCached chooses between the cached and fetched flow; mode only selects the
        // predicate.
        return if (preferCached) {
            val flow = owner.metaRepository.cachedFlow(itemType, itemId)
            val predicate = if (mode == 0) {
                PredicateLambda(1)
            } else {
                PredicateLambda(2)
            }
            // Throws NoSuchElementException if the flow completes with no matching element.
            flow.first { predicate(it) == true } as CatalogEvent<*>
        } else {
            val flow = (owner.metaRepository).fetchFlow(itemType, itemId)
            val action = if (mode == 0) {
                CoroutineAction(17)
            } else {
                CoroutineAction(19)
            }
            flow.first { action(it) == true } as CatalogEvent<*>
        }
    }
}
