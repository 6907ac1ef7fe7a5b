package app.home

import androidx.compose.runtime.MutableState
import app.tmdb.CatalogEntryPair

/**
 * Written from its one use (CatalogSectionContent): a card's click in the row [key]. The row becomes the one
 * holding [keyState], the clicked item's id is kept in [pendingKey] (the row refocuses it on return), and
 * [onRowAction] gets the row's key, its catalog and the card's index.
 */
class RowActionHandler(
    val key: String,
    val onRowAction: (String, CatalogEntryPair, Int) -> Unit,
    val pendingKey: MutableState<String?>,
    val keyState: MutableState<String?>,
) : (CatalogEntryPair, Int) -> Unit {
    override fun invoke(catalog: CatalogEntryPair, index: Int) {
        keyState.value = key
        pendingKey.value = catalog.items.getOrNull(index)?.id
        onRowAction(key, catalog, index)
    }
}
