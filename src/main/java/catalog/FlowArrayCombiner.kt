package catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** The latest values of [flows], in their order (PreferenceFlowLambda kind 10). In no file: written from that call. */
class FlowArrayCombiner(
    flows: Array<out Flow<Any?>>,
    val kind: Int,
) : Flow<List<Any?>> by combine(flows.asList(), { it.toList() })
