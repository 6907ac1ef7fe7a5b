package app.streams

import app.player.StreamPlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The subtitles' prefetch before a hand-off to an external player (app.ui.ResolveStreamAction kind 2 waits on it
 * 10 s at most; written from that call): no line shows a download, so the [items] are handed on as they are.
 */
class StreamPrefetchTask(
    @Suppress("unused") private val kind: Int,
    @Suppress("unused") private val player: StreamPlayerViewModel,
    private val items: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<*>? {
    override suspend fun invoke(scope: CoroutineScope): List<*>? = items
}
