package app.catalog

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

// Written from app.coroutines.SuspendTask kinds 9 and 11 (names of the project's own, in no file): the steps of the
// catalog rows' state that home's input reads. No line shows what they make of a state, so each hands it on. The
// continuation slots are the callers' constructor arguments and are not used.

class Pending(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, val sync: CatalogRowSync, val kind: Int) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) = collector.emit(value)
}

class CatalogRowTransform(val kind: Int, val label: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) = collector.emit(value)
}
