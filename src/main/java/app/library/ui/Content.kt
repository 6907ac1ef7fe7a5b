package app.library.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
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

/**
 * A yes/no action (BooleanActionContent re-invokes it): nothing while not [isVisible]; otherwise a
 * switch showing [isSelected], which calls [onClick] on click and [onLongClick] on a long press
 * while [isEnabled].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BooleanAction(isSelected: Boolean, isEnabled: Boolean, isVisible: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
    if (!isVisible) return
    Switch(
        checked = isSelected,
        onCheckedChange = null,
        modifier = Modifier.combinedClickable(enabled = isEnabled, onLongClick = onLongClick, onClick = onClick),
        enabled = isEnabled,
    )
}

/**
 * A titled section of items (DetailSectionContent re-invokes it): [title], [subtitle] and
 * [description] over one row per item; while [enabled], a click hands the item to [onClick] and a
 * long press to [onLongClick]. The section takes [focusRequester].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DetailSection(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester,
    title: String,
    subtitle: String,
    description: String,
    enabled: Boolean,
    items: List<Any?>,
    onClick: (Any?) -> Unit,
    onLongClick: (Any?) -> Unit,
) {
    Column(modifier = modifier.focusRequester(focusRequester)) {
        Text(title)
        Text(subtitle)
        Text(description)
        items.forEach { item ->
            Text(
                item.toString(),
                modifier = Modifier.combinedClickable(enabled = enabled, onLongClick = { onLongClick(item) }, onClick = { onClick(item) }),
            )
        }
    }
}
