package app.catalog

import com.sysalin.tv.domain.model.SavedLibraryItem
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The transform the detail's library read hands [ItemRepository.changes] to (app.ui.detail.ContentFlowCollector
 * kind 1). In no file: written from that call, kind 1 emits whether the saved items hold [itemId] of [itemType].
 */
class ItemTransformLambda(
    val continuation: Continuation<*>?,
    val repository: ItemRepository,
    val itemId: String,
    val itemType: String,
    val kind: Int,
) : suspend (FlowCollector<Any?>, List<SavedLibraryItem>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, items: List<SavedLibraryItem>) {
        collector.emit(items.any { it.id == itemId && it.type == itemType })
    }
}
