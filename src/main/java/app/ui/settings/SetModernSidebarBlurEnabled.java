/*
 * Immutable CardAction carrying one boolean; equals, hashCode and toString are all derived from
 * that flag alone.
 */
package app.ui.settings;

public final class SetModernSidebarBlurEnabled extends CardAction {

    public final boolean enabled;

    public SetModernSidebarBlurEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetModernSidebarBlurEnabled)) {
            return false;
        }
        return this.enabled == ((SetModernSidebarBlurEnabled) obj).enabled;
    }

    /**
     * Boolean.hashCode gives one of two fixed values, so instances built from the same flag always
     * share a hash.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        return "SetModernSidebarBlurEnabled(enabled=" + this.enabled + ")";
    }
}
