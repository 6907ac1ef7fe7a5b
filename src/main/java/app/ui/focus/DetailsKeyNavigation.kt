package app.ui.focus

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import app.ui.detail.DetailsKeyHandler

/**
 * Row-to-row key navigation of the detail page's list: a key press that [isNavigationKey] accepts,
 * or a DOWN the handler passes over the cast tabs with (DetailsKeyHandler.passesCastTabs), goes to
 * [keyHandler]; when the handler takes it, [onFocusMoved] runs. Other keys go on to the normal focus
 * search. [listState] is the list the handler scrolls.
 */
@Suppress("UNUSED_PARAMETER")
fun Modifier.detailsKeyNavigation(
    listState: LazyListState,
    keyHandler: (KeyEvent) -> Boolean,
    onFocusMoved: () -> Unit,
    isNavigationKey: (android.view.KeyEvent) -> Boolean,
): Modifier = onPreviewKeyEvent { event ->
    if (event.type != KeyEventType.KeyDown ||
        !isNavigationKey(event.nativeKeyEvent) && (keyHandler as? DetailsKeyHandler)?.passesCastTabs(event) != true
    ) {
        false
    } else if (keyHandler(event)) {
        onFocusMoved()
        true
    } else {
        false
    }
}
