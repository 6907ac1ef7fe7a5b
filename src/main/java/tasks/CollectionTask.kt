package tasks

import app.ui.CollectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * A change to the collections screen's list, by [kind]; kind 1 (DispatchingLambda kind 2, after the delete
 * is confirmed) drops every collection with [collectionId]. The store has no write yet, so the change
 * stays in the view model.
 */
class CollectionTask(
    private val kind: Int,
    private val viewModel: CollectionViewModel,
    private val collectionId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            viewModel.state.update { state -> state.copy(collections = state.collections.filter { it.id != collectionId }) }
        }
    }
}
