/*
 * Immutable CardAction whose single boolean is the requested fast horizontal navigation setting;
 * it compares and hashes by that value.
 */
package app.ui.settings;

public final class SetFastHorizontalNavigationEnabled extends CardAction {

    public final boolean enabled;

    public SetFastHorizontalNavigationEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetFastHorizontalNavigationEnabled)) {
            return false;
        }
        return this.enabled == ((SetFastHorizontalNavigationEnabled) obj).enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        // The text names the class and the flag, for example
        // SetFastHorizontalNavigationEnabled(enabled=true), so actions can be told apart in log
        // output.
        return "SetFastHorizontalNavigationEnabled(enabled=" + this.enabled + ")";
    }
}
