package app.di

import app.tasks.ScopeTask
import kotlin.coroutines.CoroutineContext

// Written from app.coroutines.SuspendTask kinds 14 and 27 (names of the project's own, in no file), with only the
// members called; no line shows the work the scope runs a callback for, so it runs none.

object AppScope {
    fun of(context: CoroutineContext): AppScope = this

    suspend fun execute(callback: ScopeCallback) {}
}

class ScopeCallback(val kind: Int, val task: ScopeTask)

/** The holder a flow's values are written into (kind 14). */
class MutableValueHolder {
    @Volatile
    var value: Any? = null
}
