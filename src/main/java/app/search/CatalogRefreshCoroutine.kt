/*
 * Runs one of two suspend jobs picked by kind: kind 0 waits two frames, then asks the
 * FocusRequester in limiter for focus unless a search is pending or either flag is true; other
 * kinds push the limiter collection to the source while holding the mutex that lockFor(count)
 * returns.
 */
package app.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.sync.ProgressRemote

internal class CatalogRefreshCoroutine(
    private val kind: Int,
    private val viewModel: SearchViewModel?,
    private val state: MutableState<Boolean>?,
    private val stateB: MutableState<Boolean>?,
    private val source: ProgressRemote?,
    private val count: Int,
    private val limiter: Any?,
) {
    suspend fun run(): Any? {
        when (kind) {
            0 -> {
                val vm = viewModel!!
                if (vm.hasPendingSearch) return Unit
                if (state!!.value || stateB!!.value) return Unit
                // Let two frames pass before asking for focus.
                repeat(2) {
                    withFrameNanos { }
                }
                // Any failure, including the cast, is swallowed, so the job still returns Unit.
                runCatching { (limiter as FocusRequester).requestFocus() }
                return Unit
            }
            else -> {
                val src = source!!
                val mutex = src.lockFor(count)
                mutex.lock()
                try {
                    return src.pushItems(count, limiter as Collection<*>)
                } finally {
                    mutex.unlock()
                }
            }
        }
    }
}
