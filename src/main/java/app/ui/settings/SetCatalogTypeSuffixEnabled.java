/*
 * Immutable action carrying one on/off choice. Two instances are equal exactly when their enabled
 * values match, and hashCode follows Boolean.hashCode, so true gives 1231 and false gives 1237.
 */
package app.ui.settings;

public final class SetCatalogTypeSuffixEnabled extends CardAction {

    public final boolean enabled;

    public SetCatalogTypeSuffixEnabled(boolean enabled) {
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
        if (!(other instanceof SetCatalogTypeSuffixEnabled)) {
            return false;
        }
        return this.enabled == ((SetCatalogTypeSuffixEnabled) other).enabled;
    }

    @Override
    public final String toString() {
        return "SetCatalogTypeSuffixEnabled(enabled=" + this.enabled + ")";
    }
}
