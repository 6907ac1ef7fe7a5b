package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview

/**
 * A catalog row's item (CatalogRowContent2's item content): the poster card of [items]' item at the index, in the
 * row's card style, its labels shown as [showLabels] says, carrying the requester [pageStates] keeps under the item's
 * focus key (CatalogRowUi.itemFocusKey, which the row's focus restorer looks up) and, for the first row's first
 * item, [pagingSource]; a click hands the item to the callback [onItemClick] holds, a long press to [onLongPress]'s,
 * focus marks the index in [listState] and hands the item to [onFocus]'s callback. The other holders and flags are handed in only.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class AuthRepository(
    val items: List<MetaPreview>, val pagingSource: FocusRequester, val pageStates: Map<Int, FocusRequester>, val row: CatalogRow,
    val itemStates: Map<Int, FocusRequester>, val focusStates: Map<Int, FocusRequester>, val modifier: Modifier,
    val cardStyle: PosterCardStyle, val isFirstRow: Boolean, val isLastRow: Boolean, val itemState: State<Boolean>,
    val hasFocus: Boolean, val rowIndex: Int, val showLabels: Boolean, val isVisible: Boolean, val listState: MutableIntState,
    val rowItems: List<MetaPreview>, val focusRequester: MutableState<Any?>, val scrollState: MutableState<Any?>, val rowKey: String,
    val onItemClick: MutableState<Any?>, val onLongPress: MutableState<Any?>, val onLoadMore: MutableState<Any?>,
    val onFocus: MutableState<Any?>, val onBlur: MutableState<Any?>, val onRetry: MutableState<Any?>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, indexArg: Any?, composer: Any?, changed: Any?): Any? {
        val index = indexArg as Int
        val item = items[index]
        val body: @Composable () -> Unit = {
            PosterCard(
                item = item,
                onClick = { (onItemClick.value as? (Any?) -> Any?)?.invoke(item) },
                modifier = if (isFirstRow && index == 0) modifier.focusRequester(pagingSource) else modifier,
                cardStyle = cardStyle,
                showLabels = showLabels,
                focusRequester = (pageStates as MutableMap<Any?, FocusRequester>).getOrPut(
                    CatalogRowUi.itemFocusKey(rowItems, focusRequester, scrollState, rowKey, row, index, item)) { FocusRequester() },
                onLongPress = (onLongPress.value as? (Any?) -> Any?)?.let { { it(item) } },
                onFocus = {
                    listState.intValue = index
                    (onFocus.value as? (Any?) -> Any?)?.invoke(item)
                },
            )
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer as Composer, 1)
        return Unit
    }
}
