/*
 * Immutable CardAction carrying one boolean, which is the only thing used to compare, hash and
 * print it.
 */
package app.ui.settings;

public final class SetPlayerStatsHudEnabled extends CardAction {

    public final boolean enabled;

    public SetPlayerStatsHudEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type is checked before the flag, so a different toggle holding the same boolean is
        // not equal.
        if (!(obj instanceof SetPlayerStatsHudEnabled)) {
            return false;
        }
        return this.enabled == ((SetPlayerStatsHudEnabled) obj).enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        // Output names the action and the flag, for example
        // SetPlayerStatsHudEnabled(enabled=false).
        return "SetPlayerStatsHudEnabled(enabled=" + this.enabled + ")";
    }
}
