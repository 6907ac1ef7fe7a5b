package collectors

import actions.PlaybackHolder
import kotlinx.coroutines.flow.FlowCollector

/** actions.TaggedFlow's collector. In no file and no line shows its work with the tag, holder and label, so each value goes on unchanged. */
class TaggedCollector(
    private val downstream: FlowCollector<Any?>,
    val tag: String,
    val holder: PlaybackHolder,
    val label: String,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
