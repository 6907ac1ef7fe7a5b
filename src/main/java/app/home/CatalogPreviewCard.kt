/*
 * Draws one focusable poster card: the outer box takes the focus requester, click and long-click
 * handling, the card size and the rounded clip, and the poster and optional title are drawn inside
 * it, cut to that shape.
 */
package app.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage

/**
 * A poster card of one [CatalogPreview] (DebugLog.PosterCard): the preview's poster at [width] x [height] dp with
 * [cornerRadius] dp corners, its title when [showTitle]; a click calls [onClick], a long click [onLongClick].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CatalogPreviewCard(
    preview: CatalogPreview,
    focusRequester: FocusRequester,
    showTitle: Boolean,
    width: Float,
    height: Float,
    cornerRadius: Float,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier,
) {
    // Clip comes after size, so the poster filling the box is cut to the rounded corners at the
    // card's final size.
    Box(
        modifier
            .focusRequester(focusRequester)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .size(width.dp, height.dp)
            .clip(RoundedCornerShape(cornerRadius.dp)),
    ) {
        // The poster comes from the catalog preview, so a card made without one passes a null
        // model; Crop fills the box without stretching.
        AsyncImage(
            model = preview.preview?.poster,
            contentDescription = preview.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
        // Read once into a local, so the null check covers the value handed to Text.
        val title = preview.title
        if (showTitle && title != null) {
            Text(title)
        }
    }
}
