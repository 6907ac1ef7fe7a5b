/*
 * An immutable value pairing whether the keyboard is shown with its bottom extent in pixels;
 * equality, hash and string form all use both fields.
 */
package app.profile;

public final class KeyboardVisibilityState {
    public final boolean isVisible;
    public final int bottomPx;

    public KeyboardVisibilityState(boolean isVisible, int bottomPx) {
        this.isVisible = isVisible;
        this.bottomPx = bottomPx;
    }

    public final int getBottomPx() {
        return this.bottomPx;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyboardVisibilityState)) {
            return false;
        }
        KeyboardVisibilityState that = (KeyboardVisibilityState) other;
        return this.isVisible == that.isVisible && this.bottomPx == that.bottomPx;
    }

    @Override
    public final int hashCode() {
        // The hash is bottomPx's hash plus 31 times the boolean's hash. It stays consistent with
        // equals because both use the same two fields.
        return Integer.hashCode(this.bottomPx) + (Boolean.hashCode(this.isVisible) * 31);
    }

    @Override
    public final String toString() {
        return "KeyboardVisibilityState(isVisible=" + this.isVisible + ", bottomPx=" + this.bottomPx + ")";
    }
}
