/*
 * A CardAction carrying one boolean. equals compares only that flag against another ToggleImdb,
 * and hashCode uses Boolean.hashCode, so the two possible values hash to 1231 and 1237.
 */
package app.ui.settings;

public final class ToggleImdb extends CardAction {

    public final boolean enabled;

    public ToggleImdb(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleImdb)) {
            return false;
        }
        return this.enabled == ((ToggleImdb) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "ToggleImdb(enabled=" + this.enabled + ")";
    }
}
