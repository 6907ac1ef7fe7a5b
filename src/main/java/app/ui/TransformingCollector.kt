package app.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector a combined flow hands its upstream (library/ui CombinedFlow, [kind] 14): each value
 * goes on to [downstream] unchanged, as no caller shows a transformation for that kind.
 */
class TransformingCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
