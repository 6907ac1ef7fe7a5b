/*
 * A CardAction with one boolean payload and value semantics. Instances are equal when their flags
 * match, are hashed with Boolean.hashCode, and toString shows SetSentryEnabled(enabled=true) when
 * the flag is on.
 */
package app.ui.settings;

public final class SetSentryEnabled extends CardAction {

    public final boolean enabled;

    public SetSentryEnabled(boolean enabled) {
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
        if (!(other instanceof SetSentryEnabled)) {
            return false;
        }
        return this.enabled == ((SetSentryEnabled) other).enabled;
    }

    @Override
    public final String toString() {
        return "SetSentryEnabled(enabled=" + this.enabled + ")";
    }
}
