package settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.tv.material3.Text
import app.ui.settings.SettingsOptionRow
import app.ui.theme.LocalAppColors

/**
 * Kind 0: a text field's decoration, the [label] as placeholder while the field's text is empty, under the field;
 * kind 2: a card's label ([label], with the number of the selected set when any).
 */
class FieldLabelContent(val label: String?, val state: MutableState<Any?>, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, composerArg: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            val colors = LocalAppColors.current
            if (kind == 0) {
                Box {
                    if ((state.value as String?).isNullOrEmpty() && label != null) Text(label, color = colors.textSecondary)
                    @Suppress("UNCHECKED_CAST")
                    (p1 as Function2<Composer, Int, Unit>).invoke(androidx.compose.runtime.currentComposer, 0)
                }
            } else {
                val count = (state.value as Set<*>).size
                Text(if (count > 0) "${label.orEmpty()} ($count)" else label.orEmpty(), Modifier.padding(14.dp), color = colors.textPrimary)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composerArg as Composer, 1)
        return Unit
    }
}

/**
 * Kind 6: the autoplay item list, a row per item (its text), marked while in the selected set, a click adding or
 * removing it; the row of [currentItemId] takes [focusRequester].
 */
class AutoplayListContent(
    val items: List<*>, val currentItemId: String?, val focusRequester: FocusRequester, val selectedIds: MutableState<Any?>,
    val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        items.forEach { item ->
            val id = item.toString()
            scope.item(id) {
                val selected = (selectedIds.value as Set<*>).contains(id)
                SettingsOptionRow(id, selected, {
                    val set = selectedIds.value as Set<*>
                    selectedIds.value = if (selected) set - id else set + id
                }, if (id == currentItemId) Modifier.focusRequester(focusRequester) else Modifier, {})
            }
        }
    }
}
