package app.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

/**
 * The rows of SettingsComposeLambda's lists. Kind 3 (an enum's [first] entries) and kind 4 (the items of the list
 * [first]) show one option each, the one at the ordinal of [second] selected and taking [focusRequester]; a click
 * hands the option to [fourth]. Kinds 2 and 8 get a view model and its state; no file shows their rows, so they add
 * none.
 */
class SectionItems(
    val first: Any?,
    val second: Any?,
    val focusRequester: FocusRequester,
    val fourth: Any?,
    val kind: Int,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        if (kind != 3 && kind != 4) return
        val options = first as List<*>
        val selected = (second as Enum<*>).ordinal
        val onSelect = fourth as (Any?) -> Any?
        options.forEachIndexed { index, option ->
            scope.item {
                SettingsOptionRow(
                    label = option.toString(),
                    selected = index == selected,
                    onClick = { onSelect(option) },
                    modifier = if (index == selected) Modifier.focusRequester(focusRequester) else Modifier,
                    onFocus = {},
                )
            }
        }
    }
}
