package app.home

import app.coroutines.g3_2
import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.data.local.NavigationLambda
import mappers.e0_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext

/**
 * Re-focuses the first item after scrolling the list back to the top. Does nothing unless both
 * isEnabled and isReady are true.
 */
internal class PrefetchRetryCoroutine(
    private val isEnabled: Boolean,
    private val isReady: Boolean,
    private val scrollableState: g3_2,
    private val focusRequester: FocusRequester,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!isEnabled || !isReady) return

        // Scroll back to the first item before restoring focus
        when (caseIndex) {
            // caseIndex fixes the runtime type scrollableState must have; any other type fails the
            // cast.
            0 -> (scrollableState as e0_2).j(0, 0)
            else -> (scrollableState as androidx.compose.foundation.lazy.grid.LazyGridState).i(0, 0)
        }

        // After eight failed frames the routine gives up without reporting anything.
        val maxAttempts = 8
        repeat(maxAttempts) {
            // Wait a frame so the scrolled items are laid out before requesting focus
            when (caseIndex) {
                0 -> androidx.compose.runtime.withFrameNanos(NavigationLambda(26))
                else -> androidx.compose.runtime.withFrameNanos(KeyProvider(8))
            }
            // A throw from the focus request counts as a failed attempt and is retried on the next
            // frame.
            val focused = try {
                focusRequester.requestFocus()
                true
            } catch (e: Throwable) {
                false
            }

            if (focused) return
        }
    }
}
