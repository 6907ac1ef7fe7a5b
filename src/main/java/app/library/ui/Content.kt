package app.library.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.catalog.CatalogId

/**
 * The library's content slot switcher (ComposeContentLambda kind 3): one entry per [ContentSlot], the
 * chosen [slot] first in focus, each calling [onChange] with its slot, then the [content] of the slot.
 */
@Composable
fun LibrarySlotTabs(slot: ContentSlot, focusRequester: FocusRequester, onChange: (ContentSlot) -> Unit, content: @Composable () -> Unit) {
    Column {
        Row {
            ContentSlot.entries.forEach { entry ->
                val modifier = if (entry == slot) Modifier.focusRequester(focusRequester) else Modifier
                Text(entry.name, modifier = modifier.clickable { onChange(entry) })
            }
        }
        content()
    }
}

/**
 * One catalog entry (ComposeContentLambda kind 2): its [label], which hands [catalogId] to [onChange]
 * when clicked; back leaves through [onBack].
 */
@Composable
fun CatalogContent(catalogId: CatalogId, label: String, onChange: (CatalogId) -> Unit, onBack: () -> Unit) {
    BackHandler(onBack = onBack)
    Text(label, modifier = Modifier.clickable { onChange(catalogId) })
}
