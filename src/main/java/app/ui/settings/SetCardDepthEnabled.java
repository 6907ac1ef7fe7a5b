/*
 * Immutable CardAction carrying a single on/off choice for card depth; instances are compared and
 * hashed by that flag alone.
 */
package app.ui.settings;

public final class SetCardDepthEnabled extends CardAction {

    public final boolean enabled;

    public SetCardDepthEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Two instances built from true are equal, and hashCode agrees with equals, so they act as one
     * key.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetCardDepthEnabled)) {
            return false;
        }
        return this.enabled == ((SetCardDepthEnabled) obj).enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        return "SetCardDepthEnabled(enabled=" + this.enabled + ")";
    }
}
