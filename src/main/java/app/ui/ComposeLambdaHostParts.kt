package app.ui

import app.util.castTo
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.richflix.tv.R

/*
 * The pieces ComposeLambdaHost calls that no file holds, written from its calls. Where no line shows a body's work
 * (what a dialog's confirm does beyond closing it, a tab's label, a confirm button's text), it is the plainest form
 * that fits.
 */

/** A dialog's confirm (kinds 0 and 2 a folder's and a collection's, 15 and 16 a profile dialog's): it closes the dialog. */
class ConfirmAction(val viewModel: Any, val target: Any?, val visibleState: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}

/** The folder and collection dialogs' button contents: cancel shows "Cancel"; no line words the confirms. */
object DialogButtons {
    @JvmField val cancelFolderContent: Function3<*, *, *, *> = label(R.string.collections_cancel)
    @JvmField val confirmFolderContent: Function3<*, *, *, *> = label(null)
    @JvmField val cancelCollectionContent: Function3<*, *, *, *> = label(R.string.collections_cancel)
    @JvmField val confirmCollectionContent: Function3<*, *, *, *> = label(null)

    private fun label(text: Int?): Function3<*, *, *, *> {
        val content: @Composable RowScope.() -> Unit = { Text(if (text == null) "" else stringResource(text)) }
        return content.castTo<Function3<*, *, *, *>>()
    }
}

/** The tab row's state (kind 2): its tabs and the selected one. */
class TabsState(val tabs: List<*>, val selectedIndex: Int)

/** A tab's focus: selects the tab at [index]. */
class TabSelectAction(val index: Int, val kind: Int, val onTabSelected: (Any?) -> Unit) : () -> Unit {
    override fun invoke() = onTabSelected(index)
}

/** A tab's click: marks [index] focused in [focusedIndex] and selects it. */
class TabFocusAction(val onTabSelected: (Any?) -> Unit, val index: Int, val focusedIndex: MutableIntState, val kind: Int) : () -> Unit {
    override fun invoke() {
        focusedIndex.intValue = index
        onTabSelected(index)
    }
}

/** A tab's content; no line reads a member of the tab, so it shows nothing. */
class TabContent(val tab: Any?, val tabsState: TabsState, val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {}
}

/** The catalog filter bar's query change (kind 5): the new query goes into [queryState]. */
class QueryChangeAction(val queryState: MutableState<Any?>, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(query: Any?, unused: Any?) {
        queryState.value = query
    }
}

/** A card's content (kind 15): [icon], then [label] over [detail]. */
class IconLabelContent(val icon: ImageVector, val label: String, val detail: String, val kind: Int) :
    Function3<ColumnScope, Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Row(Modifier.padding(AppSpacing.medium), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = LocalAppColors.current.textPrimary)
            Column(Modifier.padding(start = AppSpacing.medium)) {
                Text(label, color = LocalAppColors.current.textPrimary)
                Text(detail, color = LocalAppColors.current.textSecondary)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
