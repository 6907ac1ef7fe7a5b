/*
 * A CardAction carrying one enabled flag for the amoled surfaces setting; it is compared, hashed
 * and printed by that flag alone.
 */
package app.ui.settings;


public final class ToggleAmoledSurfacesMode extends CardAction {
    public final boolean enabled;

    public ToggleAmoledSurfacesMode(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and any other CardAction subclass, such as ToggleAmoledMode, even one with
        // the same flag.
        if (!(obj instanceof ToggleAmoledSurfacesMode)) {
            return false;
        }
        return this.enabled == ((ToggleAmoledSurfacesMode) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "ToggleAmoledSurfacesMode(enabled=" + this.enabled + ")";
    }
}
