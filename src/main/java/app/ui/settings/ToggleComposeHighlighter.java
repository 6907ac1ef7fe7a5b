/*
 * Immutable CardAction holding one boolean; instances built from the same flag are interchangeable
 * under equals and hashCode.
 */
package app.ui.settings;

public final class ToggleComposeHighlighter extends CardAction {

    public final boolean enabled;

    public ToggleComposeHighlighter(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleComposeHighlighter)) {
            return false;
        }
        // Only the flag is compared; a different CardAction type with the same boolean fails the
        // instanceof check above.
        return this.enabled == ((ToggleComposeHighlighter) obj).enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        return "ToggleComposeHighlighter(enabled=" + this.enabled + ")";
    }
}
