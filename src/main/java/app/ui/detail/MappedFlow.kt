package app.ui.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The detail state mapped by [kind] (ContentFlowCollector kind 3). In no file: written from that call, kind 0 is
 * the state's meta, as the episodes' progress read pairs it (DetailViewModel).
 */
class MappedFlow(
    private val source: Flow<DetailUiState>,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { state -> collector.emit(state.meta) }
    }
}
