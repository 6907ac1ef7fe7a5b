/*
 * Immutable CardAction carrying the int cornerRadiusDp; equality and hashing use that number
 * alone.
 */
package app.ui.settings;

public final class SetPosterCardCornerRadius extends CardAction {

    /**
     * Stored as given with no bounds check, so zero or negative values pass through to whatever
     * handles the action.
     */
    public final int cornerRadiusDp;

    public SetPosterCardCornerRadius(int cornerRadiusDp) {
        this.cornerRadiusDp = cornerRadiusDp;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetPosterCardCornerRadius)) {
            return false;
        }
        return this.cornerRadiusDp == ((SetPosterCardCornerRadius) obj).cornerRadiusDp;
    }

    public final int hashCode() {
        return Integer.hashCode(this.cornerRadiusDp);
    }

    public final String toString() {
        return "SetPosterCardCornerRadius(cornerRadiusDp=" + this.cornerRadiusDp + ")";
    }
}
