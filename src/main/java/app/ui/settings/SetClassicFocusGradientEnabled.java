/*
 * A CardAction value holding a single boolean. equals accepts only another instance of this final
 * class with the same flag, and hashCode uses Boolean.hashCode, so equal objects always share a
 * hash.
 */
package app.ui.settings;

public final class SetClassicFocusGradientEnabled extends CardAction {

    public final boolean enabled;

    public SetClassicFocusGradientEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetClassicFocusGradientEnabled)) {
            return false;
        }
        return this.enabled == ((SetClassicFocusGradientEnabled) other).enabled;
    }

    @Override
    public final String toString() {
        return "SetClassicFocusGradientEnabled(enabled=" + this.enabled + ")";
    }
}
