/*
 * A CardAction holding one boolean with value equality: equals compares only the flag, hashCode is
 * Boolean.hashCode of it, and toString shows it, for example
 * ToggleEnrichContinueWatching(enabled=true).
 */
package app.ui.settings;


public final class ToggleEnrichContinueWatching extends CardAction {
    public final boolean enabled;

    public ToggleEnrichContinueWatching(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleEnrichContinueWatching)) {
            return false;
        }
        return this.enabled == ((ToggleEnrichContinueWatching) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "ToggleEnrichContinueWatching(enabled=" + this.enabled + ")";
    }
}
