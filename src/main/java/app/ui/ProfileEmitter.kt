package app.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector data's TransformingFlow builds around [downstream] (kinds 8 and 10, with a tab or a
 * playback holder as [argument]): each value goes on to [downstream] unchanged, as no caller shows
 * a mapping for any kind.
 */
class ProfileEmitter(
    private val downstream: FlowCollector<Any?>,
    private val argument: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
