/*
 * Runs one fixed-distance scroll of a lazy list as a suspend step in a coroutine scope.
 */
package app.ui.detail

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/** Scrolls [listState] on by [distance] pixels (DetailScreenKt.onLoadMore). */
class ScrollByAction(private val listState: LazyListState, private val distance: Float) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the scroll is applied; a negative distance scrolls back toward the start.
        listState.scrollBy(distance)
    }
}
