/*
 * Holds one border for each interaction state of a clickable TV surface: default, focused,
 * pressed, disabled, and focused while disabled. equals, hashCode and toString all cover these
 * five fields in the same order, so equal instances hash alike.
 */
package app.ui.theme

import androidx.tv.material3.Border as SurfaceBorder

class ClickableSurfaceBorder(
    @JvmField val border: SurfaceBorder,
    @JvmField val focusedBorder: SurfaceBorder,
    @JvmField val pressedBorder: SurfaceBorder,
    @JvmField val disabledBorder: SurfaceBorder,
    @JvmField val focusedDisabledBorder: SurfaceBorder
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An exact class match is required, so an instance of any subclass never equals an
        // instance of this class, even with identical borders.
        if (other == null || ClickableSurfaceBorder::class.java != other.javaClass) {
            return false
        }
        other as ClickableSurfaceBorder
        if (border != other.border) {
            return false
        }
        if (focusedBorder != other.focusedBorder) {
            return false
        }
        if (pressedBorder != other.pressedBorder) {
            return false
        }
        if (disabledBorder != other.disabledBorder) {
            return false
        }
        if (focusedDisabledBorder != other.focusedDisabledBorder) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields as (((b·31 + f)·31 + p)·31 + d)·31 + fd; overflow wraps silently in
        // Int.
        val i = border.hashCode() * 31
        val h1 = (focusedBorder.hashCode() + i) * 31
        val h2 = (pressedBorder.hashCode() + h1) * 31
        val h3 = (disabledBorder.hashCode() + h2) * 31
        return focusedDisabledBorder.hashCode() + h3
    }

    override fun toString(): String {
        return "ClickableSurfaceBorder(border=" + border + ", focusedBorder=" + focusedBorder +
            ", pressedBorder=" + pressedBorder + ", disabledBorder=" + disabledBorder +
            ", focusedDisabledBorder=" + focusedDisabledBorder + ")"
    }
}
