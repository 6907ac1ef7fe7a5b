package app.work

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicInteger

// Written from app.coroutines.SuspendTask kinds 23 to 25 (names of the project's own, in no file), with only the
// members those kinds read; no line shows the loading, so RowLoader loads nothing.

class HomeRowScope

object RowLoader {
    suspend fun load(rows: List<*>, scope: HomeRowScope) {}
}

/** A network result whose [payload] a response block is called with (kind 24). */
class NetworkEnvelope(val payload: Any?)

/**
 * A group of workers (kind 25): each takes items from [channel], runs [action] on them in [scope], and counts the
 * shared counter down once per item.
 */
class WorkerGroup(
    val scope: CoroutineScope,
    val channel: ReceiveChannel<Any?>,
    val action: Any?,
    val counterRef: Lazy<AtomicInteger>,
)
