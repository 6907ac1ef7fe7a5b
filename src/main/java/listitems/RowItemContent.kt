package listitems

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.tv.material3.Card
import androidx.tv.material3.Text
import app.util.castTo
import focus.LazyListHandle

/**
 * An item of app.ui.detail.Delayer's rows, written from that use: no line names the items, so each shows as text
 * on a card, and a click hands the item to [onClick]. No line shows what [mode], [handle] or [count] change.
 */
@Suppress("unused", "UNCHECKED_CAST")
class RowItemContent(
    private val mode: Int,
    private val handle: LazyListHandle?,
    private val count: Int?,
    private val items: List<*>,
    private val onClick: Function1<*, *>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    private val content: @Composable (Int) -> Unit = { index ->
        val item = items[index]
        Card(onClick = { (onClick as (Any?) -> Any?)(item) }) {
            Text(item.toString())
        }
    }

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        content.castTo<Function3<Int, Composer, Int, Unit>>().invoke(index, composer, changed and 1)
    }
}
