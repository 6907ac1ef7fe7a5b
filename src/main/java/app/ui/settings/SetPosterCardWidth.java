/*
 * A CardAction value carrying a width in dp with no range check, so zero or negative widths are
 * kept as given. Equality compares widthDp alone, and Integer.hashCode returns the width itself,
 * so 120 hashes to 120.
 */
package app.ui.settings;

public final class SetPosterCardWidth extends CardAction {

    public final int widthDp;

    public SetPosterCardWidth(int widthDp) {
        super();
        this.widthDp = widthDp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetPosterCardWidth)) {
            return false;
        }
        return this.widthDp == ((SetPosterCardWidth) obj).widthDp;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.widthDp);
    }

    @Override
    public final String toString() {
        return "SetPosterCardWidth(widthDp=" + this.widthDp + ")";
    }
}
