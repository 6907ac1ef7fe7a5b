package app.ui.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The detail state read for [key] (ContentFlowLambda kind 0). Written from that one call: no line
 * shows what [kind] reads from the state for the key, so each state is handed on as it comes.
 */
class KeyedFlow(
    private val state: Flow<DetailUiState>,
    val key: String,
    val kind: Int,
) : Flow<DetailUiState> {
    override suspend fun collect(collector: FlowCollector<DetailUiState>) = state.collect(collector)
}
