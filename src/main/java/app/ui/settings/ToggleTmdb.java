/*
 * A CardAction event holding the on/off value chosen for the switch; equality and hashing use only
 * that flag.
 */
package app.ui.settings;

public final class ToggleTmdb extends CardAction {

    public final boolean enabled;

    public ToggleTmdb(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleTmdb)) {
            return false;
        }
        return this.enabled == ((ToggleTmdb) obj).enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    /**
     * Prints the class name and the flag, for example ToggleTmdb(enabled=true).
     */
    public final String toString() {
        return "ToggleTmdb(enabled=" + this.enabled + ")";
    }
}
