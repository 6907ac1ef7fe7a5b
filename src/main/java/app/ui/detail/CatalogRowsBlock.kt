package app.ui.detail

import app.catalog.AddonRepository
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.CatalogDescriptor
import com.sysalin.tv.domain.model.catalogRowLegacyKey
import com.sysalin.tv.domain.model.enabledAddons
import com.sysalin.tv.domain.model.homeCatalogs
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The catalog rows ContentFlowLambda kind 4 emits on [repository]'s dispatcher, written from that
 * call: the enabled [addons]' home catalogs (addon, catalog), keyed as home keys its rows, without
 * those [disabledCatalogKeys] marks true, in the position [catalogOrder] gives a key (unplaced
 * keys after, in addon order).
 */
class CatalogRowsBlock(
    val addons: List<*>,
    val disabledCatalogKeys: Map<*, *>,
    val catalogOrder: Map<*, *>,
    val continuation: Continuation<*>?,
    val repository: AddonRepository,
) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val rows = (addons as List<Addon>).enabledAddons().flatMap { addon ->
            addon.homeCatalogs().map { catalog -> catalogRowLegacyKey(addon.id, catalog.apiType, catalog.id) to (addon to catalog) }
        }.filter { (key, _) -> disabledCatalogKeys[key] != true }
            .sortedBy { (key, _) -> (catalogOrder[key] as? Number)?.toInt() ?: Int.MAX_VALUE }
            .map { (_, row) -> row }
        collector.emit(rows as List<Pair<Addon, CatalogDescriptor>>)
    }
}
