package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.tv.material3.CardGlow
import app.cards.CardDepthModifiers
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import coil3.compose.AsyncImage
import com.sysalin.tv.domain.model.CardDepthStyle
import com.sysalin.tv.domain.model.CardDepthSurface
import com.sysalin.tv.domain.model.CollectionFolder

/**
 * The focus glow of a collection folder tile, remembered per [key]. The code names no source for
 * a cover's colour, so no glow is drawn (null), enabled or not.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun rememberCoverGlow(coverImageUrl: String?, key: String, enabled: Boolean): CardGlow? = null

/**
 * The inside of a collection folder tile: the cover image filling the tile (else the cover emoji,
 * centred), with the folder title over a dark fade at the bottom, clipped to [shape] and carrying
 * the poster surface's depth look.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CollectionFolderCardContent(shape: Shape, depthStyle: CardDepthStyle, folder: CollectionFolder, isFocused: Boolean) {
    val colors = LocalAppColors.current
    Box(
        modifier = CardDepthModifiers.cardDepth(
            Modifier.fillMaxSize().clip(shape), shape, CardDepthSurface.POSTERS, depthStyle, 0.0f
        ).background(colors.backgroundCard)
    ) {
        val cover = folder.coverImageUrl
        val emoji = folder.coverEmoji
        if (!cover.isNullOrBlank()) {
            AsyncImage(
                model = cover,
                contentDescription = folder.title,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize()
            )
        } else if (!emoji.isNullOrBlank()) {
            Text(
                text = emoji,
                style = LocalAppTypography.current.displayLarge,
                modifier = Modifier.align(Alignment.Center)
            )
        }
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f))))
                .padding(AppSpacing.small)
        ) {
            Text(
                text = folder.title,
                color = Color.White,
                style = LocalAppTypography.current.bodySmall,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/** The inside of a poster card still waiting for its content: an empty box with the poster depth look. */
@Composable
fun PosterCardPlaceholder(shape: Shape, depthStyle: CardDepthStyle) {
    Box(CardDepthModifiers.cardDepth(Modifier.fillMaxSize().clip(shape), shape, CardDepthSurface.POSTERS, depthStyle, 0.0f))
}
