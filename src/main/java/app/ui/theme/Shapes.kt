/*
 * Groups five corner shapes from extraSmall to extraLarge, each taken from DefaultShapes, so every
 * new instance starts equal to every other. equals, hashCode and toString compare, hash and print
 * those five fields in size order.
 */
package app.ui.theme

import androidx.compose.foundation.shape.CornerBasedShape as CornerShape

class Shapes {

    @JvmField
    val extraSmall: CornerShape = DefaultShapes.extraSmall

    @JvmField
    val small: CornerShape = DefaultShapes.small

    @JvmField
    val medium: CornerShape = DefaultShapes.medium

    @JvmField
    val large: CornerShape = DefaultShapes.large

    @JvmField
    val extraLarge: CornerShape = DefaultShapes.extraLarge

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The class is final, so this type check behaves like an exact class match.
        if (other !is Shapes) {
            return false
        }
        if (extraSmall != other.extraSmall) {
            return false
        }
        if (small != other.small) {
            return false
        }
        if (medium != other.medium) {
            return false
        }
        if (large != other.large) {
            return false
        }
        if (extraLarge != other.extraLarge) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Same 31-multiplier chain as the border holder, so equal shape sets give equal hashes.
        val i = extraSmall.hashCode() * 31
        val i1 = (small.hashCode() + i) * 31
        val i2 = (medium.hashCode() + i1) * 31
        val i3 = (large.hashCode() + i2) * 31
        return extraLarge.hashCode() + i3
    }

    override fun toString(): String {
        return "Shapes(extraSmall=" + extraSmall + ", small=" + small + ", medium=" + medium +
            ", large=" + large + ", extraLarge=" + extraLarge + ")"
    }
}
