/*
 * Value-style CardAction for one boolean setting. Instances compare equal by their enabled field
 * alone, hash through Boolean.hashCode, and print as SetPosterLabelsEnabled(enabled=false) when
 * the flag is off.
 */
package app.ui.settings;

public final class SetPosterLabelsEnabled extends CardAction {

    public final boolean enabled;

    public SetPosterLabelsEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    /**
     * The instanceof test also returns false for null.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetPosterLabelsEnabled)) {
            return false;
        }
        return this.enabled == ((SetPosterLabelsEnabled) other).enabled;
    }

    @Override
    public final String toString() {
        return "SetPosterLabelsEnabled(enabled=" + this.enabled + ")";
    }
}
