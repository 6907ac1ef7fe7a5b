/*
 * A CardAction carrying one muted flag, with value-based equals, hashCode and toString, so two
 * instances with the same flag compare equal.
 */
package app.ui.settings;


public final class SetFocusedPosterBackdropTrailerMuted extends CardAction {
    public final boolean muted;

    public SetFocusedPosterBackdropTrailerMuted(boolean z) {
        this.muted = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetFocusedPosterBackdropTrailerMuted)) {
            return false;
        }
        return this.muted == ((SetFocusedPosterBackdropTrailerMuted) obj).muted;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which matches equals.
        return Boolean.hashCode(this.muted);
    }

    @Override
    public final String toString() {
        return "SetFocusedPosterBackdropTrailerMuted(muted=" + this.muted + ")";
    }
}
