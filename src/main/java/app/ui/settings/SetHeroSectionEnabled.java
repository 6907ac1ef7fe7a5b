/*
 * A CardAction carrying one enabled flag; equals, hashCode and toString depend on that flag alone.
 */
package app.ui.settings;


public final class SetHeroSectionEnabled extends CardAction {
    public final boolean enabled;

    public SetHeroSectionEnabled(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof SetHeroSectionEnabled)) {
            return false;
        }
        return this.enabled == ((SetHeroSectionEnabled) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        // Example: an instance with enabled set to true prints as
        // SetHeroSectionEnabled(enabled=true).
        return "SetHeroSectionEnabled(enabled=" + this.enabled + ")";
    }
}
