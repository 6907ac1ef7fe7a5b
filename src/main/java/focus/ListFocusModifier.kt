package focus

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged

/**
 * A focusable list (CatalogItemContent's rows): [onFocus] hears whether the list holds focus, and
 * focus entering the list is handed to [onEnterList] with its direction (-1 back, 1 forward), which
 * moves it to a visible row.
 */
object ListFocusModifier {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun focusedList(
        modifier: Modifier,
        listState: LazyListState,
        onEnterList: Function1<*, *>,
        onFocus: Function1<*, *>,
        unused: Any?,
        mask: Int,
    ): Modifier = modifier
        .onFocusChanged { (onFocus as (Any?) -> Any?).invoke(it.hasFocus) }
        .focusProperties {
            onEnter = {
                val back = requestedFocusDirection == FocusDirection.Up || requestedFocusDirection == FocusDirection.Left ||
                    requestedFocusDirection == FocusDirection.Previous
                (onEnterList as (Any?) -> Any?).invoke(if (back) -1 else 1)
            }
        }
}
