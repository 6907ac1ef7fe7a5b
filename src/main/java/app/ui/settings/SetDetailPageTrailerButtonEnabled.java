/*
 * A CardAction that carries one boolean and compares by value, so two instances with the same flag
 * are equal and hash alike.
 */
package app.ui.settings;


public final class SetDetailPageTrailerButtonEnabled extends CardAction {
    public final boolean enabled;

    public SetDetailPageTrailerButtonEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetDetailPageTrailerButtonEnabled)) {
            return false;
        }
        return this.enabled == ((SetDetailPageTrailerButtonEnabled) obj).enabled;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which matches equals.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "SetDetailPageTrailerButtonEnabled(enabled=" + this.enabled + ")";
    }
}
