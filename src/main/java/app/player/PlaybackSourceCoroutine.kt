package app.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The search started for a typed query (ProfileScreenLambda's else kind), written from its use: after a short pause
 * (a newer query cancels it first), the items whose entry in [lookup] contains [query] are handed to that entry's
 * callback when it is one.
 */
class PlaybackSourceCoroutine(
    private val query: String,
    private val items: List<*>,
    private val lookup: Map<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300)
        items.filter { lookup[it]?.toString().orEmpty().contains(query, ignoreCase = true) }
            .forEach { (lookup[it] as? (Any?) -> Any?)?.invoke(it) }
    }
}
