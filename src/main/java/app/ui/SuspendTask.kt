package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.sysalin.tv.domain.model.CatalogRow

/**
 * A lazy list's item content by index (SwitchLambda kinds 0 and 17, written from their calls): kind 0 is the collections
 * editor's catalog card (ToggleTitleContent kind 0, marked when the catalog is in [second], the selected list), kind 1 a
 * search catalog row's name, the first row taking the focus requester [second]; a click hands the item to [onClick].
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask(
    private val items: List<*>,
    private val second: Any?,
    private val onClick: (Any?) -> Unit,
    private val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content(index) }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    @Composable
    private fun Content(index: Int) {
        val item = items[index]
        if (kind == 0) {
            Box(Modifier.clickable { onClick(item) }) {
                ToggleTitleContent((second as List<*>).contains(item), item, 0).invoke(null, currentComposer, 0)
            }
        } else {
            val modifier = if (index == 0) Modifier.focusRequester(second as FocusRequester) else Modifier
            Box(modifier.clickable { onClick(item) }) { Text((item as CatalogRow).catalogName) }
        }
    }
}
