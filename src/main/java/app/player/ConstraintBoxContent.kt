/*
 * Serves as a composable content lambda for two unrelated layouts, picked by a kind tag that each
 * public constructor fixes. Kind 0 runs inside BoxWithConstraints and lays out up to two
 * full-height, rounded bars whose widths are fractions of the available width. Kind 1 forwards its
 * text lambda, style and padding to ButtonContent. The arguments are stored in three untyped slots
 * and cast back inside invoke, so each kind's slot types must match its constructor.
 */
package app.player

import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors
import androidx.compose.foundation.layout.fillMaxHeight

/**
 * kind is 0 or 1, set only by the constructors below; any value other than 0 takes the
 * ButtonContent branch.
 */
class ConstraintBoxContent private constructor(
    private val kind: Int, val first: Any?, val second: Any?, val third: Any?
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Kind 0: the brush fills the second bar, and both State values are read as Numbers that give
     * width fractions of maxWidth.
     */
    constructor(first: androidx.compose.ui.graphics.Brush, second: androidx.compose.runtime.State<Any?>, third: androidx.compose.runtime.State<Any?>) : this(0, first, second, third)
    /**
     * Kind 1: the composable lambda, text style and padding are passed to ButtonContent in that
     * order.
     */
    constructor(first: androidx.compose.runtime.internal.ComposableLambda, second: androidx.compose.ui.text.TextStyle, third: androidx.compose.foundation.layout.PaddingValues) : this(1, first, second, third)

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        when (this.kind) {
            0 -> {
                val brush = this.first as androidx.compose.ui.graphics.Brush
                val skipHiddenState = this.second as androidx.compose.runtime.State<Any?>
                val bufferState = this.third as androidx.compose.runtime.State<Any?>
                val boxScope = scopeArg as androidx.compose.foundation.layout.BoxWithConstraintsScope
                val composer = composerArg as androidx.compose.runtime.Composer
                var changed = changedArg as Int
                // When neither bit of 6 is set yet, the branch records whether boxScope changed,
                // adding bit 4 if it did and bit 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(boxScope)) 4 else 2
                }
                // Only a masked value of exactly 18 (bits 16 and 2 set, bit 1 clear) yields false.
                // For example, changed = 0x12 gives false, and 0x14 gives true.
                val shouldCompose: Boolean = (changed and 0x13) != 18
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldCompose, changed and 1)) {
                    // maxWidth.value is the box's maximum width in dp, and both bar widths are
                    // computed from it.
                    val targetWidth = boxScope.maxWidth.value
                    // The first bar is drawn only for a positive fraction. For example, 0.25 with
                    // a maxWidth of 400 gives a 100 dp wide bar. Zero or negative values draw
                    // nothing.
                    if ((skipHiddenState.value as Number).toFloat() > 0.0f) {
                        composerImpl.startReplaceGroup(1636707018)
                        // The first bar uses the theme accent colour at alpha 0.35 and the same 3
                        // dp corner rounding as the second bar.
                        val intMod = (androidx.compose.foundation.layout.bridge.width(androidx.compose.ui.Modifier.fillMaxHeight(), (skipHiddenState.value as Number).toFloat() * targetWidth)).clip(androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(3f)))
                        androidx.compose.foundation.layout.bridge.BoxBridge.Box(intMod.background((androidx.compose.runtime.bridge.consume(composerImpl, LocalAppColors) as AppColors).accent.copy(alpha = 0.35f), androidx.compose.ui.graphics.RectangleShape), composer, 0)
                        composerImpl.endReplaceGroup()
                    } else {
                        // The empty replace group keeps both branches shaped as one group each, so
                        // switching between them replaces the group instead of misaligning the
                        // slots that follow.
                        composerImpl.startReplaceGroup(1637008772)
                        composerImpl.endReplaceGroup()
                    }
                    // The second bar is always emitted, even when its fraction is 0, and it is
                    // drawn after the first bar, so it sits above it in the Box.
                    val bufferMod = (androidx.compose.foundation.layout.bridge.width(androidx.compose.ui.Modifier.fillMaxHeight(), (bufferState.value as Number).toFloat() * targetWidth)).clip(androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(3f)))
                    androidx.compose.foundation.layout.bridge.BoxBridge.Box(bufferMod.background(brush), composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                val text = this.first as androidx.compose.runtime.internal.ComposableLambda
                val textStyle = this.second as androidx.compose.ui.text.TextStyle
                val shape = this.third as androidx.compose.foundation.layout.PaddingValues
                val scope = scopeArg as androidx.compose.foundation.layout.BoxScope
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                // This branch never calls composer.changed on the scope and masks only bits 16 and
                // 1. A value of 16 alone is the one case that yields false.
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, shouldCompose, changed and 1)) androidx.tv.material3.bridge.ButtonContentBridge.ButtonContent(text, textStyle, shape, composer, 0) else composerImpl.skipToGroupEnd()
            }
        }
    }
}
