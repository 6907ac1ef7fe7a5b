package app.library.ui

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ContentDrawScope
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import app.coroutines2.ComposeUtils

/**
 * The composed modifier of a text selection handle (ComposeUtils.ClickableSurface): draws the
 * cached handle shape (ComposeUtils.drawToCachedBitmap, radius half the width) tinted with the
 * selection handle colour over the content, while [iconVisible] says so, mirrored for a left
 * handle (the drawing is NavigationLambda's drawing kind).
 */
class DialogLambda(
    @JvmField val iconVisible: Function0<*>,
    @JvmField val isLeft: Boolean,
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        val handleColor = (androidx.compose.runtime.bridge.consume(composer, LocalTextSelectionColors) as TextSelectionColors).handleColor
        return modifier.then(
            Modifier.drawWithCache {
                val handleImage = ComposeUtils.drawToCachedBitmap(this, size.width / 2f)
                val colorFilter = BlendModeColorFilter(handleColor, BlendMode.SrcIn)
                @Suppress("UNCHECKED_CAST")
                onDrawWithContent(NavigationLambda(iconVisible, isLeft, handleImage, colorFilter) as ContentDrawScope.() -> Unit)
            },
        )
    }
}
