package app.ui.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.ui.geometry.Rect
import androidx.compose.foundation.relocation.BringIntoViewResponder

/**
 * bringChildIntoView does nothing and calculateRectForParent always returns Zero, so nothing scrolls.
 */
@OptIn(ExperimentalFoundationApi::class)
class AudioTrailerContent : BringIntoViewResponder {
    override suspend fun bringChildIntoView(localRect: () -> Rect?) {
    }

    override fun calculateRectForParent(localRect: Rect): Rect = Rect.Zero
}
