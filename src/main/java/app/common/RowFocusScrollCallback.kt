package app.common

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The first result row's key handler (SearchCatalogRowRenderer): Up scrolls [listState] back to its top, and focus
 * moves on as the key gives it (to the row's title, then the query field). [focusRequester] is handed in only.
 */
class RowFocusScrollCallback(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val focusRequester: FocusRequester,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.type != KeyEventType.KeyDown || event.key != Key.DirectionUp) return false
        scope.launch { listState.scrollToItem(0) }
        return false
    }
}
