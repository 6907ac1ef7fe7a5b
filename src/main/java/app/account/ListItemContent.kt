package app.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import app.ui.settings.SettingsButton
import androidx.compose.foundation.layout.Box
import com.sysalin.tv.domain.model.LibraryListTab

/**
 * One tab of a tab row (app.ui.detail.MultiLambda kind 1), written from its use: the tab's title (a list tab's
 * title, else its text), marked when its key is [selectedKey]; the selected tab takes [tabRowFocusRequester],
 * DOWN goes to [contentFocusRequester], and a focused tab tells [onFocused] its index.
 */
class ListItemContent(
    private val tabs: List<*>,
    private val selectedKey: String,
    private val tabRowFocusRequester: FocusRequester,
    @Suppress("unused") private val items: List<*>,
    private val contentFocusRequester: FocusRequester,
    private val onFocused: (Any?) -> Any?,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    private fun content(index: Int): @Composable () -> Unit = {
        val tab = tabs[index]
        val key = (tab as? LibraryListTab)?.key ?: tab.toString()
        val selected = key == selectedKey
        Box(
            Modifier
                .then(if (selected) Modifier.focusRequester(tabRowFocusRequester) else Modifier)
                .focusProperties { down = contentFocusRequester }
                .onFocusChanged { if (it.hasFocus) onFocused(index) },
        ) {
            SettingsButton((tab as? LibraryListTab)?.title ?: tab.toString(), { onFocused(index) }, primary = selected)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        composer.startReplaceGroup(index)
        (content(index) as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
        composer.endReplaceGroup()
    }
}
