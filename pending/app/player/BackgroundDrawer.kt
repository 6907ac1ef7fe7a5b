package app.player

class BackgroundDrawer(
    val topBrush: d2.k0_2,
    val glowColor: Long,
    val bottomBrush: d2.k0_2
) : Function1<f2.d_2, Unit> {
    override fun invoke(drawScope: f2.d_2) {
        val scope: f2.d_2 = drawScope
        f2.d_2.s0(scope, topBrush, 0L, 0L, 0.0f, null, null, 0, 126)
        // The glow is drawn between the two brushes, so the bottom brush paints over it. It is
        // skipped when the value is zero or less.
        if (androidx.compose.ui.graphics.bridge.alpha(glowColor) > 0.0f) f2.d_2.x(scope, glowColor, 0L, 0L, 0.0f, null, 0, 126)
        f2.d_2.s0(scope, bottomBrush, 0L, 0L, 0.0f, null, null, 0, 126)
    }
}
