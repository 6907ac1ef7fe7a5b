/*
 * Carries a single enabled flag as a CardAction. equals and hashCode depend only on that flag, so
 * any two true instances act as the same key in a set or map.
 */
package app.ui.settings;

public final class SetRgb565Enabled extends CardAction {

    public final boolean enabled;

    public SetRgb565Enabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetRgb565Enabled)) {
            return false;
        }
        return this.enabled == ((SetRgb565Enabled) other).enabled;
    }

    @Override
    public final String toString() {
        return "SetRgb565Enabled(enabled=" + this.enabled + ")";
    }
}
