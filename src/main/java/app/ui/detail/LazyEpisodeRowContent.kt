package app.ui.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.ui.settings.SettingsChip

/**
 * A picker's chip row (kind 0, the one kind called): one chip per item, the selected one holding
 * [focusRequester]; a click hands the chip's index to [onItemClick].
 */
class LazyEpisodeRowContent(
    @Suppress("unused") private val kind: Int,
    private val focusRequester: FocusRequester,
    private val selectedIndex: Int?,
    private val items: List<*>,
    private val onItemClick: Function1<*, *>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size) { index ->
            SettingsChip(
                label = items[index].toString(),
                selected = index == selectedIndex,
                onClick = { (onItemClick as (Any?) -> Any?)(index) },
                modifier = if (index == selectedIndex) Modifier.focusRequester(focusRequester) else Modifier,
            )
        }
    }
}
