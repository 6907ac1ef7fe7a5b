package app.ui.detail

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The transform ContentFlowLambda kind 0 runs on each distinct [KeyedFlow] state of [viewModel]
 * for [key]. Written from that one call: no line shows a query beyond its arguments, so it
 * hands the state on.
 */
class QueryTransform(
    val continuation: Continuation<*>?,
    val viewModel: DetailViewModel,
    val key: String,
    val kind: Int,
) : suspend (FlowCollector<Any?>, DetailUiState) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, state: DetailUiState) {
        collector.emit(state)
    }
}
