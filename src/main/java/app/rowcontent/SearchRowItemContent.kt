package app.rowcontent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import app.search.ActionChip
import app.util.castTo
import com.sysalin.tv.domain.model.MetaPreview

/**
 * One entry of a search row (app.search.SearchResultsRowContent), written from its use: a chip with the item's text (a
 * title's name); the first entry holds [startFocusRequester], the last [endFocusRequester], and a click hands the item
 * to [onItemSelected]. No line reads the states it is also handed: they are handed in only.
 */
@Suppress("unused")
class SearchRowItemContent(
    private val items: List<Any?>,
    private val startFocusRequester: FocusRequester,
    private val endFocusRequester: FocusRequester,
    private val primaryStates: List<Any?>,
    private val onItemSelected: (Any?) -> Any?,
    private val secondaryStates: List<Any?>,
    private val rowFocusRequester: FocusRequester,
    private val primaryTarget: androidx.compose.runtime.snapshots.SnapshotStateList<Any?>,
    private val secondaryTarget: androidx.compose.runtime.snapshots.SnapshotStateList<Any?>,
    private val isLoadingState: androidx.compose.runtime.MutableState<Any?>,
    private val isVisibleState: androidx.compose.runtime.MutableState<Any?>,
    private val isExpandedState: androidx.compose.runtime.MutableState<Any?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    private val content: @Composable (Int) -> Unit = { index ->
        val item = items[index]
        val modifier = when (index) {
            0 -> Modifier.focusRequester(startFocusRequester)
            items.lastIndex -> Modifier.focusRequester(endFocusRequester)
            else -> Modifier
        }
        ActionChip((item as? MetaPreview)?.name ?: item.toString(), 8.dp, { onItemSelected(item) }, modifier)
    }

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        content.castTo<Function3<Int, Composer, Int, Unit>>().invoke(index, composer, changed and 1)
    }
}
