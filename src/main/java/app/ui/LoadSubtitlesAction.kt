package app.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The load StateActionLambda kind 0 launches once a catalog row's index and counter restart at 0 (written from that
 * call): the row's list ([controller], null when the row has none) goes back to its first item. What the row's
 * [sources] would load is shown by no line.
 */
class LoadSubtitlesAction(
    private val controller: LazyListState?,
    @Suppress("unused") private val sources: Map<String, Any?>,
    @Suppress("unused") private val catalogKey: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller?.scrollToItem(0)
    }
}
