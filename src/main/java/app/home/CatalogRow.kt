package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import coil3.compose.AsyncImage

/**
 * A catalog entry (CatalogComposable): the [backdrop] behind the [poster], the [logo], [title], [subtitle], [genre],
 * [rating] and [description] the providers give (each shown when not null); a click calls [onItemClick] and
 * gaining focus [onItemFocus]. [rowIndex] and [itemCount] place it in its row; nothing here reads them.
 */
@Composable
fun CatalogRow(
    title: () -> String?,
    subtitle: () -> String?,
    poster: () -> String?,
    backdrop: () -> String?,
    logo: () -> String?,
    description: () -> String?,
    genre: () -> String?,
    rating: () -> String?,
    onItemClick: () -> Unit,
    onItemFocus: () -> Unit,
    modifier: Modifier,
    rowIndex: Int,
    itemCount: Int,
) {
    Box(modifier.onFocusChanged { if (it.isFocused) onItemFocus() }.clickable(onClick = onItemClick)) {
        backdrop()?.let { AsyncImage(model = it, contentDescription = null) }
        Row {
            poster()?.let { AsyncImage(model = it, contentDescription = null) }
            Column {
                logo()?.let { AsyncImage(model = it, contentDescription = null) }
                title()?.let { Text(it) }
                subtitle()?.let { Text(it) }
                genre()?.let { Text(it) }
                rating()?.let { Text(it) }
                description()?.let { Text(it) }
            }
        }
    }
}
