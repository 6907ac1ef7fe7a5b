/*
 * Immutable CardAction whose only content is one boolean, used for value equality, hashing and its
 * printed form.
 */
package app.ui.settings;

public final class ToggleBufferLogs extends CardAction {

    public final boolean enabled;

    public ToggleBufferLogs(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleBufferLogs)) {
            return false;
        }
        return this.enabled == ((ToggleBufferLogs) obj).enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    /**
     * Prints, for example, ToggleBufferLogs(enabled=true), naming the type so actions can be told
     * apart in output.
     */
    public final String toString() {
        return "ToggleBufferLogs(enabled=" + this.enabled + ")";
    }
}
