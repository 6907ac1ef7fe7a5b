/*
 * Immutable CardAction value for a single on/off choice. Instances with the same enabled value are
 * equal and share a hash, and toString prints the flag, for example
 * ToggleLetterboxd(enabled=false).
 */
package app.ui.settings;

public final class ToggleLetterboxd extends CardAction {

    public final boolean enabled;

    public ToggleLetterboxd(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleLetterboxd)) {
            return false;
        }
        return this.enabled == ((ToggleLetterboxd) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "ToggleLetterboxd(enabled=" + this.enabled + ")";
    }
}
