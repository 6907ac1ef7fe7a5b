package app.ui.detail

import kotlinx.coroutines.flow.FlowCollector

/** IndexedFlow's collector. In no file and no line shows its work with the label and mode, so each value goes on unchanged. */
class FlowCollectorWrapper(
    private val downstream: FlowCollector<Any?>,
    val label: String,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
