/*
 * Collects an upstream flow and, depending on kind, runs it through one of two
 * ContentFlowCollector/StateFlowUpdater pairings that act on the owner view model.
 */
package app.ui.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

class DistinctLatestCollector(
    val upstream: Flow<Any?>,
    val owner: DetailViewModel,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 pairs ContentFlowCollector 0 with StateFlowUpdater 2, and any other kind pairs 1
        // with 3. A new upstream value cancels the running transform and the running update, and
        // distinctUntilChanged drops consecutive equal outputs. The call suspends until the
        // upstream completes or the caller cancels it.
        when (kind) {
            0 -> {
                upstream.transformLatest(ContentFlowCollector(0, owner, null))
                    .distinctUntilChanged()
                    .collectLatest(StateFlowUpdater(2, owner, null))
            }
            else -> {
                upstream.transformLatest(ContentFlowCollector(1, owner, null))
                    .distinctUntilChanged()
                    .collectLatest(StateFlowUpdater(3, owner, null))
            }
        }
    }
}
