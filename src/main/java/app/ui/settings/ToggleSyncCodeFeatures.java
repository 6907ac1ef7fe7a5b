/*
 * Immutable CardAction with one final boolean, so an instance keeps the same choice for its whole
 * life; equality and hashing use that boolean alone.
 */
package app.ui.settings;

public final class ToggleSyncCodeFeatures extends CardAction {

    public final boolean enabled;

    public ToggleSyncCodeFeatures(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleSyncCodeFeatures)) {
            return false;
        }
        // Two instances built from false are equal, while one built from true differs from both.
        return this.enabled == ((ToggleSyncCodeFeatures) obj).enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        return "ToggleSyncCodeFeatures(enabled=" + this.enabled + ")";
    }
}
