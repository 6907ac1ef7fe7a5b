package app.ui.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextStyle
import androidx.tv.material3.Card
import androidx.tv.material3.CardBorder
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.CardScale
import androidx.tv.material3.Text
import app.util.castTo

/**
 * A card of app.ui.detail.LazyRowContent's row, written from that use: no line names the items, so each shows as
 * text in [textStyle] on a card of [shape], [scale] and [border]; the first card holds [focusRequester], UP and
 * DOWN go to [upFocusRequester] and [downFocusRequester], a click hands the item to [onItemClick], and a focused
 * card marks its index as the focused and last focused one, the row as focused, and hands the item to
 * [onItemFocused]. No line shows what the other arguments change.
 */
@Suppress("unused", "UNCHECKED_CAST")
class RowItemContent(
    private val items: List<*>,
    private val rowIndex: Int,
    private val enabled: Boolean,
    private val allItems: List<*>,
    private val focusRequester: FocusRequester,
    private val restoreFocus: Boolean,
    private val upFocusRequester: FocusRequester,
    private val downFocusRequester: FocusRequester,
    private val onItemClick: Function1<*, *>,
    private val shape: RoundedCornerShape,
    private val onItemFocused: Function1<*, *>,
    private val scale: CardScale,
    private val border: CardBorder,
    private val itemStates: Map<*, *>,
    private val focusedIndex: MutableState<*>,
    private val lastFocusedIndex: MutableState<*>,
    private val rowFocused: MutableState<*>,
    private val accentColor: Long,
    private val textStyle: TextStyle,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    private val content: @Composable (Int) -> Unit = { index ->
        val item = items[index]
        val first = if (index == 0) Modifier.focusRequester(focusRequester) else Modifier
        Card(
            onClick = { (onItemClick as (Any?) -> Any?)(item) },
            modifier = first
                .focusProperties { up = upFocusRequester; down = downFocusRequester }
                .onFocusChanged {
                    if (it.isFocused) {
                        (focusedIndex as MutableState<Any?>).value = index
                        (lastFocusedIndex as MutableState<Any?>).value = index
                        (rowFocused as MutableState<Any?>).value = true
                        (onItemFocused as (Any?) -> Any?)(item)
                    }
                },
            shape = CardDefaults.shape(shape),
            scale = scale,
            border = border,
        ) {
            Text(item.toString(), style = textStyle)
        }
    }

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        content.castTo<Function3<Int, Composer, Int, Unit>>().invoke(index, composer, changed and 1)
    }
}
