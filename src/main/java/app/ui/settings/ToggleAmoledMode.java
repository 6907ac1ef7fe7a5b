/*
 * A CardAction carrying one enabled flag for amoled mode. Two instances are equal exactly when
 * their flags match, and hashCode agrees with that.
 */
package app.ui.settings;


public final class ToggleAmoledMode extends CardAction {
    public final boolean enabled;

    public ToggleAmoledMode(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleAmoledMode)) {
            return false;
        }
        return this.enabled == ((ToggleAmoledMode) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        // Prints as ToggleAmoledMode(enabled=false) when the flag is false.
        return "ToggleAmoledMode(enabled=" + this.enabled + ")";
    }
}
