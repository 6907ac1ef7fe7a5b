package app.player

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The task ProfileScreenLambda's else kind launches for a typed query over its items and their lookup. No line shows
 * its work beyond its arguments, so it ends at once, as the task app.ui.TaskLambda kind 0 launches does.
 */
class PlaybackSourceCoroutine(
    @Suppress("unused") private val query: String,
    @Suppress("unused") private val items: List<*>,
    @Suppress("unused") private val lookup: Map<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
