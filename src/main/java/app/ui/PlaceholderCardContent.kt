package app.ui

import app.util.castTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import app.cards.CardDepthModifiers
import com.sysalin.tv.domain.model.CardDepthStyle
import com.sysalin.tv.domain.model.CardDepthSurface

/**
 * The content of a loading placeholder's poster card: an empty box filling the card, clipped to
 * [shape] and carrying the poster surface's depth look. Both kinds CatalogItemRenderer passes (0
 * for its full-width card, 3 for its fixed-width one) draw the same box.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun PlaceholderCardContent(shape: Shape, depthStyle: CardDepthStyle, kind: Int): Function3<ColumnScope, Composer, Int, Unit> {
    val content: @Composable ColumnScope.() -> Unit = {
        Box(CardDepthModifiers.cardDepth(Modifier.fillMaxSize().clip(shape), shape, CardDepthSurface.POSTERS, depthStyle, 0.0f))
    }
    return content.castTo()
}
