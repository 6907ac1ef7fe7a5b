/*
 * Paints a three-layer background: the top gradient first, then an optional solid glow colour,
 * then the bottom gradient, so each later layer is drawn over the earlier ones.
 */
package app.player

class BackgroundDrawer(
    val topBrush: androidx.compose.ui.graphics.LinearGradient,
    val glowColor: Long,
    val bottomBrush: androidx.compose.ui.graphics.LinearGradient
) : Function1<androidx.compose.ui.graphics.drawscope.DrawScope, Unit> {
    override fun invoke(drawScope: androidx.compose.ui.graphics.drawscope.DrawScope) {
        val scope: androidx.compose.ui.graphics.drawscope.DrawScope = drawScope
        scope.drawRect(topBrush)
        // The solid fill is skipped when the packed colour's alpha is zero or less, so a
        // transparent glow adds no draw call.
        if (androidx.compose.ui.graphics.bridge.alpha(glowColor) > 0.0f) scope.drawRect(androidx.compose.ui.graphics.Color(glowColor.toULong()))
        scope.drawRect(bottomBrush)
    }
}
