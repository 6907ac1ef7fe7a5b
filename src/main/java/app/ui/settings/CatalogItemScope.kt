package app.ui.settings

import androidx.compose.foundation.focusable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.ui.theme.LocalAppColors
import com.sysalin.tv.domain.model.CatalogRow

/**
 * The item content of a settings catalog list (app.ui.screens.ComposeLambda2's last kind); in no file, written from
 * that use: the catalog at the item's index shows its addon's and its own name, the first item holding
 * [firstItem]'s focus. The other states, [sink] and focus requesters are handed on by that use; nothing there shows
 * what they do, so they are not read.
 */
@Suppress("UNUSED_PARAMETER")
fun CatalogItemScope(
    items: List<CatalogRow>,
    stateA: MutableState<*>,
    sink: EventSink,
    firstItem: FocusRequester,
    second: FocusRequester,
    third: FocusRequester,
    state: MutableState<CatalogState>,
    stateB: MutableState<*>,
    stateC: MutableState<*>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val catalog = items[index]
    val modifier = if (index == 0) Modifier.focusRequester(firstItem) else Modifier
    Text("${catalog.addonName} - ${catalog.catalogName}", modifier.focusable(), color = LocalAppColors.current.textPrimary)
}
