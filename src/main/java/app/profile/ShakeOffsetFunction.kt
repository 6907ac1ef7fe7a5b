package app.profile

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * The slide offset of an animated content change (LambdaDispatcher kind 28), written from its use: the entering
 * content ([kind] 0) comes in from the right by its width, the leaving one (kind 1) goes out to the left.
 */
class ShakeOffsetFunction(
    @Suppress("unused") private val scope: AnimatedContentTransitionScope<*>,
    private val kind: Int,
) : (IntSize) -> IntOffset {
    override fun invoke(fullSize: IntSize): IntOffset = IntOffset(if (kind == 0) fullSize.width else -fullSize.width, 0)
}
