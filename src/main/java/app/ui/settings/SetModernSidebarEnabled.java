/*
 * Immutable CardAction holding a single enabled flag, with equality defined by that flag.
 */
package app.ui.settings;

public final class SetModernSidebarEnabled extends CardAction {

    public final boolean enabled;

    public SetModernSidebarEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetModernSidebarEnabled)) {
            return false;
        }
        // Only the flag is compared, so new SetModernSidebarEnabled(false) equals any other
        // instance built from false.
        return this.enabled == ((SetModernSidebarEnabled) obj).enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        return "SetModernSidebarEnabled(enabled=" + this.enabled + ")";
    }
}
