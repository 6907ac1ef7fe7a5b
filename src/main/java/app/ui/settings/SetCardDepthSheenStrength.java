/*
 * Immutable CardAction carrying one int strength; equality and hashing use that value only.
 */
package app.ui.settings;

public final class SetCardDepthSheenStrength extends CardAction {

    /**
     * No range check is made: any int, including zero or a negative number, is stored as given.
     */
    public final int strength;

    public SetCardDepthSheenStrength(int strength) {
        this.strength = strength;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetCardDepthSheenStrength)) {
            return false;
        }
        return this.strength == ((SetCardDepthSheenStrength) obj).strength;
    }

    public final int hashCode() {
        return Integer.hashCode(this.strength);
    }

    public final String toString() {
        return "SetCardDepthSheenStrength(strength=" + this.strength + ")";
    }
}
