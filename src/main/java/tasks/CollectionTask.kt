package tasks

import app.addons.ui.runAfterDelay
import app.ui.CollectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * A change to the collections screen's list, by [kind]; kind 1 (DispatchingLambda kind 2, after the delete
 * is confirmed) drops every collection with [collectionId] from the store and pushes the rest.
 */
class CollectionTask(
    private val kind: Int,
    private val viewModel: CollectionViewModel,
    private val collectionId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            val list = viewModel.state.value.collections
            val index = list.indexOfFirst { it.id == collectionId }
            viewModel.focusId = (list.getOrNull(index + 1) ?: list.getOrNull(index - 1))?.id ?: ""
            viewModel.store.save(list.filter { it.id != collectionId })
            viewModel.syncWorker.scope.launch { viewModel.syncWorker.runAfterDelay() }
        }
    }
}
