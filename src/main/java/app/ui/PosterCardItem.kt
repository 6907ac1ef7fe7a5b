/*
 * Draws one grid poster: a poster card given the item, style, watched flag and click and
 * long-press handlers, with a small bookmark icon in the theme's accent colour over its top end
 * corner when the item is in the library.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors
import app.ui2.PosterCard
import app.ui2.PosterCardStyle
import com.sysalin.tv.domain.model.MetaPreview

/** A grid poster: the poster card, marked at its top end when the item is in the library. */
@Composable
fun PosterCardItem(
    item: MetaPreview,
    style: PosterCardStyle,
    isInLibrary: Boolean,
    isWatched: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier,
) {
    // The Box stacks its children, so the icon drawn after the card sits on top of it.
    Box {
        // The caller's modifier goes to the card itself, not to the wrapping Box.
        PosterCard(item = item, onClick = onClick, modifier = modifier, cardStyle = style, isWatched = isWatched, onLongPress = onLongClick)
        if (isInLibrary) {
            Icon(
                imageVector = Icons.Filled.Bookmark,
                contentDescription = null,
                tint = LocalAppColors.current.accent,
                modifier = Modifier.align(Alignment.TopEnd).padding(6.dp).size(18.dp),
            )
        }
    }
}
