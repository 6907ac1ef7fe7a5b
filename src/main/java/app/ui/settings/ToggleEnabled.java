/*
 * Immutable CardAction holding a single boolean, compared and hashed by value.
 */
package app.ui.settings;

public final class ToggleEnabled extends CardAction {

    public final boolean enabled;

    public ToggleEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleEnabled)) {
            return false;
        }
        return this.enabled == ((ToggleEnabled) obj).enabled;
    }

    /**
     * The hash depends only on the flag, which keeps it consistent with equals: equal instances
     * always produce the same hash.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        return "ToggleEnabled(enabled=" + this.enabled + ")";
    }
}
