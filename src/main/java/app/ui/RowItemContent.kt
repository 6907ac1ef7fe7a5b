package app.ui

import app.util.castTo
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * A row's item (ProfileScreenLambda kind 1), written from its use: a card with the item's text; the first item holds
 * [focusRequester], the row's title and subtitle describe it, and a click hands the item to [onItemClick].
 */
class RowItemContent(
    private val focusRequester: FocusRequester,
    private val rowTitle: String,
    @Suppress("unused") private val rowKey: String,
    private val rowSubtitle: String,
    private val items: List<*>,
    private val onItemClick: (Any?) -> Any?,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    private val content: @Composable (Int) -> Unit = { index ->
        val item = items[index]
        val modifier = if (index == 0) Modifier.focusRequester(focusRequester) else Modifier
        EditorActionCard({ onItemClick(item) }, modifier.semantics { contentDescription = "$rowTitle, $rowSubtitle" }) {
            androidx.tv.material3.Text(item.toString())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        content.castTo<Function3<Int, Composer, Int, Unit>>().invoke(index, composer, changed and 1)
    }
}
