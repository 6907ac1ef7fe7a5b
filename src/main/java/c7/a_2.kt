@file:Suppress("ClassName")

package c7

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A minified helper its caller names (app.ui.MultiCaseMapper kind 16: a draw callback over a ScaledContent's source);
 * no call shape ties it to a library API and no line shows what it draws, so it draws nothing.
 */
object a_2 {
    fun H(scope: DrawScope, source: Any?) {}
}
