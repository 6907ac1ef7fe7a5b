package app.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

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
