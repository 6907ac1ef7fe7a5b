/*
 * Runs one of two suspend bodies, chosen by kind. Kind 0 treats captured as a LazyListState and
 * animates it, inside the given scroll scope, to item start with offset end. Any other kind asks
 * the receiver repository for a load keyed by the captured string and the start/end pair. Each
 * cast fixes which constructor arguments that kind needs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mappers

import androidx.compose.foundation.lazy.layout.animateScrollToItem
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListState
import app.catalog.SkipIntroRepository

// Тонкий общий хелпер тел suspend-лямбд.
class LoadCoroutine(private val kind: Int, private val start: Int, private val end: Int, private val captured: Any?, private val receiver: Any?) {
    suspend fun run(scope: Any?): Any? = when (kind) {
        0 -> {
            val state = captured as LazyListState
            val scrollScope = scope as ScrollScope
            val target = LazyLayoutScrollScope(state, scrollScope)
            val density = (state.layoutInfo as LazyListMeasureResult).density
            target.animateScrollToItem(start, end, 100, density)
            Unit
        }
        else -> {
            val repository = receiver as SkipIntroRepository
            // When the repository's effect flag is off, an empty list comes back without calling
            // maybeLoad, and captured is never cast to String.
            if (!repository.effect) emptyList<Any?>() else repository.maybeLoad(captured as String, start, end)
        }
    }
}
