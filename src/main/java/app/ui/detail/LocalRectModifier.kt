/*
 * Ignores bring-into-view requests and, when enabled, reports Rect.Zero to the parent in place of
 * the child's rect.
 */
package app.ui.detail

import androidx.compose.foundation.relocation.BringIntoViewResponder
import androidx.compose.ui.geometry.Rect

class LocalRectModifier(val enabled: Boolean) : BringIntoViewResponder {
    override suspend fun bringChildIntoView(localRect: () -> Rect?) {
        return Unit
    }

    override fun calculateRectForParent(localRect: Rect): Rect {
        return if (enabled) Rect.Zero else localRect
    }
}
