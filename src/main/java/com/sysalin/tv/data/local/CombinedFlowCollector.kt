package com.sysalin.tv.data.local

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combined flows; [kind] picks the work. 5: [source] is an array of flows, emitted as one array of
 * their latest values (in the same positions) once each has emitted, for [owner], the home catalog
 * view model.
 */
class CombinedFlowCollector(
    val source: Any?,
    val owner: Any?,
    val kind: Int,
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            5 -> combine(*(source as Array<Flow<Any?>>)) { values -> values }.collect(collector)
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
