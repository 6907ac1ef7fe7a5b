/*
 * Immutable CardAction carrying one boolean choice; instances behave as values, equal and hashed
 * by that boolean only.
 */
package app.ui.settings;

public final class SetNextUpFromFurthestEpisode extends CardAction {

    public final boolean enabled;

    public SetNextUpFromFurthestEpisode(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An object of another CardAction type, or null, fails this check and is never equal, even
        // if it also holds true.
        if (!(obj instanceof SetNextUpFromFurthestEpisode)) {
            return false;
        }
        return this.enabled == ((SetNextUpFromFurthestEpisode) obj).enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        return "SetNextUpFromFurthestEpisode(enabled=" + this.enabled + ")";
    }
}
