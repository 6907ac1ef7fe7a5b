package app.ui.detail

import androidx.compose.foundation.lazy.LazyListState

/**
 * Whether a key press is one the detail list's row navigation takes (DetailScreenKt.isNavigationKey
 * over [listState]). [kind] is the selector its one caller passes (1).
 */
class ListStateAction(
    val listState: LazyListState,
    val kind: Int,
) : (android.view.KeyEvent) -> Boolean {
    override fun invoke(event: android.view.KeyEvent): Boolean = isNavigationKey(event, listState)
}
