package settings

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Runs the action at [index] of [items] (ComposeLambda kind 14), a function of no arguments. */
class IndexedLaunchTask(
    private val items: List<*>,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (items[index] as? Function0<*>)?.invoke()
    }
}
