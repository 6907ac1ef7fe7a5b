package com.sysalin.tv.data.local

import kotlinx.coroutines.flow.FlowCollector

// kind 0 hands on what [function] makes of each value (a map); any other kind hands on the values
// for which [function] gives true (a filter)
class TransformCollector(
    private val downstream: FlowCollector<Any?>,
    private val function: (Any?) -> Any?,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) { when (kind) {
        0 -> downstream.emit(function(value))
        else -> if (function(value) == true) downstream.emit(value)
    }
    }
}
