package app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.ui.EditorActionCard
import app.util.castTo

/**
 * One item of DetailSectionLambda's list variant, written from that use: no line names the items, so each shows
 * as text; the item at [selectedIndex] holds [focusRequester], and a click keeps the item in [state]. No line
 * shows what [enabled] changes.
 */
class ListItemContent(
    private val items: List<*>,
    @Suppress("unused") private val enabled: Boolean,
    private val selectedIndex: Int?,
    private val focusRequester: FocusRequester,
    private val state: MutableState<Any?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    private val content: @Composable (Int) -> Unit = { index ->
        val item = items[index]
        val modifier = if (index == selectedIndex) Modifier.focusRequester(focusRequester) else Modifier
        EditorActionCard({ state.value = item }, modifier) {
            androidx.tv.material3.Text(item.toString())
        }
    }

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        content.castTo<Function3<Int, Composer, Int, Unit>>().invoke(index, composer, changed and 1)
    }
}
