/*
 * A CardAction that carries a single boolean and compares by it, so two instances with the same
 * flag behave the same as map keys or set members.
 */
package app.ui.settings;


public final class ToggleEpisodes extends CardAction {
    public final boolean enabled;

    public ToggleEpisodes(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleEpisodes)) {
            return false;
        }
        return this.enabled == ((ToggleEpisodes) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "ToggleEpisodes(enabled=" + this.enabled + ")";
    }
}
