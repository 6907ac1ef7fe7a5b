// Stand-in for androidx.tv.material3.Border (androidx.tv:tv-material, not served by any registry).
// Written from the callers: they build a Border from a BorderStroke and a shape, and use Border.None
// for "no border".
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A stroke drawn around a surface, in its own shape. */
@Immutable
class Border(
    val border: BorderStroke,
    val shape: Shape,
) {
    override fun equals(other: Any?): Boolean =
        other is Border && border == other.border && shape == other.shape

    override fun hashCode(): Int = border.hashCode() * 31 + shape.hashCode()

    override fun toString(): String = "Border(border=$border, shape=$shape)"

    companion object {
        /** Draws nothing. */
        val None: Border = Border(BorderStroke(0.dp, Color.Transparent), RectangleShape)
    }
}
