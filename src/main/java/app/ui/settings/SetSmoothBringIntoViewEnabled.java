/*
 * Boolean-carrying CardAction whose flag is fixed at construction. Equality and hashing use that
 * flag alone, and comparing with null or another action type returns false through the instanceof
 * test.
 */
package app.ui.settings;

public final class SetSmoothBringIntoViewEnabled extends CardAction {

    public final boolean enabled;

    public SetSmoothBringIntoViewEnabled(boolean enabled) {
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
        if (!(other instanceof SetSmoothBringIntoViewEnabled)) {
            return false;
        }
        return this.enabled == ((SetSmoothBringIntoViewEnabled) other).enabled;
    }

    @Override
    public final String toString() {
        return "SetSmoothBringIntoViewEnabled(enabled=" + this.enabled + ")";
    }
}
