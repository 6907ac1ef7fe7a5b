package app.search

import app.addons.ui.CatalogItem
import app.addons.ui.CatalogUiState
import app.addons.ui.HomeCatalogViewModel
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.Collection
import com.sysalin.tv.domain.model.catalogRowLegacyKey
import com.sysalin.tv.domain.model.enabledAddons
import com.sysalin.tv.domain.model.homeCatalogs
import kotlin.coroutines.Continuation

/**
 * Background coroutines; [kind] picks the work. 16: [owner] is the home catalog view model and the
 * value is the array of its six combined flows (installed addons, collections, saved catalog order,
 * disabled keys, expanded keys, grouping flag); it builds the catalog list state from them.
 */
class BackgroundTask(
    val kind: Int,
    val owner: Any?,
    val continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        val model = owner as HomeCatalogViewModel
        val values = value as Array<*>
        val addons = values[0] as List<Addon>
        val collections = values[1] as List<Collection>
        val catalogOrder = values[2] as List<String>
        model.disabledKeys = values[3] as Set<String>
        model.expandedKeys = values[4] as Set<String>
        val catalogGrouping = values[5] as Boolean

        // The catalogs home shows as rows, keyed as home keys its rows.
        val directEntries = addons.enabledAddons().flatMap { addon ->
            addon.homeCatalogs().map { catalog ->
                val key = catalogRowLegacyKey(addon.id, catalog.apiType, catalog.id)
                CatalogItem(key, key, catalog.name, addon.displayName, catalog.apiType, false, false, false)
            }
        }.distinctBy { it.key }
        val collectionEntries = collections.map { collection ->
            val key = "collection_${collection.id}"
            val folderCount = collection.folders.size
            CatalogItem(key, key, collection.title, "$folderCount folder${if (folderCount != 1) "s" else ""}", "collection", false, false, false)
        }
        val byKey = (directEntries + collectionEntries).associateBy { it.key }
        // The saved order first, then keys not in it, catalogs before collections.
        val saved = catalogOrder.filter { it in byKey }.distinct()
        val orderedKeys = saved + byKey.keys.filter { it !in saved.toSet() }
        val items = orderedKeys.mapIndexed { index, key ->
            byKey.getValue(key).copy(showMoveUp = index > 0, showMoveDown = index < orderedKeys.lastIndex,
                disabledOnHome = key in model.disabledKeys)
        }
        model._uiState.value = CatalogUiState(items, false, catalogGrouping)
    }
}
