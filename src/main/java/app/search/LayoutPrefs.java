/*
 * Immutable value holder for five layout settings, with field-by-field equality, a matching hash
 * and a readable toString.
 */
package app.search;

public final class LayoutPrefs {

    public final int widthDp;
    public final boolean labelsEnabled;
    public final boolean addonNameEnabled;
    public final int heightDp;
    public final int cornerRadiusDp;

    public LayoutPrefs(int widthDp, boolean labelsEnabled, boolean addonNameEnabled,
            int heightDp, int cornerRadiusDp) {
        this.widthDp = widthDp;
        this.labelsEnabled = labelsEnabled;
        this.addonNameEnabled = addonNameEnabled;
        this.heightDp = heightDp;
        this.cornerRadiusDp = cornerRadiusDp;
    }

    /**
     * Two instances are equal only when all five fields match. Because the class is final, the
     * instanceof check behaves symmetrically.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LayoutPrefs)) return false;
        LayoutPrefs stru = (LayoutPrefs) other;
        if (widthDp != stru.widthDp) return false;
        if (labelsEnabled != stru.labelsEnabled) return false;
        if (addonNameEnabled != stru.addonNameEnabled) return false;
        if (heightDp != stru.heightDp) return false;
        return cornerRadiusDp == stru.cornerRadiusDp;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain in field order. For widthDp 1, both flags false, heightDp 0
        // and cornerRadiusDp 0, the steps give 31, then (31+1237)*31 = 39308, then (39308+1237)*31
        // = 1256895, then *31 = 38963745, plus 0. Overflow wraps silently.
        int result = Integer.hashCode(widthDp) * 31;
        result = (result + Boolean.hashCode(labelsEnabled)) * 31;
        result = (result + Boolean.hashCode(addonNameEnabled)) * 31;
        result = (Integer.hashCode(heightDp) + result) * 31;
        result = Integer.hashCode(cornerRadiusDp) + result;
        return result;
    }

    @Override
    public final String toString() {
        // Produces text such as LayoutPrefs(widthDp=1, labelsEnabled=false, addonNameEnabled=true,
        // heightDp=2, cornerRadiusDp=3).
        StringBuilder sb = new StringBuilder("LayoutPrefs(widthDp=");
        sb.append(widthDp);
        sb.append(", labelsEnabled=");
        sb.append(labelsEnabled);
        sb.append(", addonNameEnabled=");
        sb.append(addonNameEnabled);
        sb.append(", heightDp=");
        sb.append(heightDp);
        sb.append(", cornerRadiusDp=");
        sb.append(cornerRadiusDp);
        sb.append(")");
        return sb.toString();
    }
}
