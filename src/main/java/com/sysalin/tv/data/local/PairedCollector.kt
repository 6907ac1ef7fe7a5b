package com.sysalin.tv.data.local

import kotlinx.coroutines.flow.FlowCollector

/** PairedFlow's collector. In no file and no line shows what its two kinds map, so each value goes on unchanged. */
class PairedCollector(
    private val downstream: FlowCollector<Any?>,
    val lookup: ImdbLookup,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
