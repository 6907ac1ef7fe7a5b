/*
 * A CardAction holding one enabled flag, with equals, hashCode and toString all derived from it.
 */
package app.ui.settings;


public final class ToggleTrailers extends CardAction {
    public final boolean enabled;

    public ToggleTrailers(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleTrailers)) {
            return false;
        }
        return this.enabled == ((ToggleTrailers) obj).enabled;
    }

    @Override
    public final int hashCode() {
        // Returns 1231 when enabled and 1237 otherwise, as Boolean.hashCode defines.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "ToggleTrailers(enabled=" + this.enabled + ")";
    }
}
