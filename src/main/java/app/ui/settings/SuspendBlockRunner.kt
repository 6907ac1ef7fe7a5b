package app.ui.settings

import kotlinx.coroutines.CoroutineScope

// Wraps a suspending block as a coroutine body that ignores its scope.
fun runSuspendBlock(block: suspend () -> Unit): suspend CoroutineScope.() -> Unit = {
    block()
}
