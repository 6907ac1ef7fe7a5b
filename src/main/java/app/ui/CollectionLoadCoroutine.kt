package app.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Loads the collections screen's list: the store's current collections replace the view model's list.
 * Only kind 0 is built (DispatchingLambda kind 1).
 */
class CollectionLoadCoroutine(
    private val viewModel: CollectionViewModel,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.value = CollectionsListState(viewModel.store.collections.first())
    }
}
