/*
 * Immutable CardAction value whose only state is one boolean; two instances are equal exactly when
 * that boolean matches.
 */
package app.ui.settings;

public final class SetCatalogAddonNameEnabled extends CardAction {

    public final boolean enabled;

    public SetCatalogAddonNameEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetCatalogAddonNameEnabled)) {
            return false;
        }
        // The instanceof test rejects null and other CardAction subtypes, so a different action
        // holding the same flag is never equal.
        return this.enabled == ((SetCatalogAddonNameEnabled) obj).enabled;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public final String toString() {
        return "SetCatalogAddonNameEnabled(enabled=" + this.enabled + ")";
    }
}
