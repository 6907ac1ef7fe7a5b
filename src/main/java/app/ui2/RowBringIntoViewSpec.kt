package app.ui2

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.BringIntoViewSpec

/**
 * How a card row scrolls a focused card into view: the card's leading edge comes to rest
 * [edgePx] from the row's leading edge (the right one when [isRtl]), with the enclosing spec's
 * animation.
 */
@OptIn(ExperimentalFoundationApi::class)
class RowBringIntoViewSpec(
    private val parent: BringIntoViewSpec,
    private val isRtl: Boolean,
    private val edgePx: Int,
) : BringIntoViewSpec {
    @Suppress("DEPRECATION")
    override val scrollAnimationSpec: AnimationSpec<Float>
        get() = parent.scrollAnimationSpec

    override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float =
        if (isRtl) offset + size - (containerSize - edgePx) else offset - edgePx
}
