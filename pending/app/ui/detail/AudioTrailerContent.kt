package app.ui.detail

import app.coroutines.LayoutCoordinatesRef
import app.ui.geometry.OffsetRect
import app.ui.scroll.BringIntoViewParent
import app.ui.scroll.BringIntoViewSpec

/**
 * bringIntoView does nothing and calculateRect always returns Zero, so nothing scrolls.
 */
class AudioTrailerContent : BringIntoViewSpec {
    override fun bringIntoView(parent: BringIntoViewParent, coordinates: LayoutCoordinatesRef) {
    }

    override fun calculateRect(localRect: OffsetRect): OffsetRect = OffsetRect.Zero
}
