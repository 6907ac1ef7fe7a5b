package app.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.Dp
import androidx.tv.material3.Surface

/** Shows the query and one clickable entry per result; back goes to onBack. */
@Composable
fun SearchResults(
    query: String,
    items: List<*>,
    scrollState: FocusRequester,
    onSelect: (Any?) -> Unit,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onLongPress: () -> Unit,
    onPlay: (Any?) -> Unit,
    modifier: Modifier,
    onClose: () -> Unit,
) {
    BackHandler(onBack = onBack)
    Column(modifier.focusRequester(scrollState)) {
        Text(query)
        items.forEach { item ->
            Box(Modifier.clickable { onSelect(item) }.focusable())
        }
    }
}

/**
 * A chip (ComposableWrapper kind 0 re-invokes it through CarryStoresContinuation.ActionChip):
 * [title] with [padding] around it; [onClick] on click while [enabled].
 */
@JvmName("ActionChip")
@Composable
fun ActionChip(title: String, padding: Dp, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    Surface(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(title, modifier = Modifier.padding(padding))
    }
}
