package app.collectors

import app.di.MutableValueHolder
import kotlinx.coroutines.flow.FlowCollector

/** Written from app.coroutines.SuspendTask kind 14 (a name of the project's own, in no file): keeps each value in [holder]. */
class MutableValueHolderCollector(private val holder: MutableValueHolder, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        holder.value = value
    }
}
