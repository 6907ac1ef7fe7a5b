package app.library.ui

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.coroutines2.ComposeUtils

/**
 * The composed factory ComposeUtils.ClickableSurface gives its handle: the handle image
 * (ComposeUtils.drawToCachedBitmap at half the width as radius) tinted with the text selection
 * handle colour, drawn by NavigationLambda's drawing branch (only while [iconVisible] gives true,
 * mirrored when [isLeft]). The draw modifier is rebuilt only when the colour, the check or the side
 * changes.
 */
class DialogLambda(
    val iconVisible: Function0<*>,
    val isLeft: Boolean,
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        val handleColor = (androidx.compose.runtime.bridge.consume(composer, LocalTextSelectionColors) as TextSelectionColors).handleColor
        val invalid = composer.changed(handleColor) or composer.changed(iconVisible) or composer.changed(isLeft)
        var drawModifier = composer.rememberedValue()
        if (invalid || drawModifier === Composer.Empty) {
            drawModifier = Modifier.drawWithCache {
                val image = ComposeUtils.drawToCachedBitmap(this, size.width / 2f)
                val colorFilter = BlendModeColorFilter(handleColor, BlendMode.SrcIn)
                onDrawWithContent(NavigationLambda(iconVisible, isLeft, image, colorFilter) as ContentDrawScope.() -> Unit)
            }
            composer.updateRememberedValue(drawModifier)
        }
        return modifier.then(drawModifier as Modifier)
    }
}
