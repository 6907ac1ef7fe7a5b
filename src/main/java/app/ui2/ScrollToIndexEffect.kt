package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * ContinueWatchingSection's effect keyed on its focus index: a valid index not yet handled moves
 * focus to that card (bringing it into view) and is recorded in [scrollIndex]; -1 does nothing.
 * [focusRequesters] are the cards' requesters by index. [kind] is the caller's slot (0).
 */
class ScrollToIndexEffect(
    private val index: Int,
    private val items: List<*>,
    private val focusRequesters: Map<*, *>?,
    private val scrollIndex: MutableIntState,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (index !in items.indices || index == scrollIndex.intValue) return
        val requester = focusRequesters?.get(index) as? FocusRequester ?: return
        // A card not laid out yet has no focus target: requesting then fails and nothing is recorded.
        if (runCatching { requester.requestFocus() }.isSuccess) {
            scrollIndex.intValue = index
        }
    }
}
