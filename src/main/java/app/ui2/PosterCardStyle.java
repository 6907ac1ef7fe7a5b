/*
 * Describes a poster card's width, height, corner radius, focused border width and focused scale
 * as five floats. The six-argument constructor and copy both read a bit mask. In the constructor a
 * set bit swaps the argument for a theme default, and in copy a set bit keeps the value from the
 * existing style. toString prints the four sizes in Dp form and the scale as a plain number.
 */
package app.ui2;

import app.ui.theme.bridge.AppLayoutBridge;
import app.ui.theme.bridge.AppRadiusBridge;
import app.ui.theme.bridge.AppSpacingBridge;

/**
 * Holds card dimensions in final fields. Equality compares the four sizes
 * and the scale with Float.compare.
 */
public final class PosterCardStyle {

    public final float width;
    public final float height;
    public final float cornerRadius;
    public final float focusedBorderWidth;
    public final float focusedScale;

    public PosterCardStyle(float width, float height, float cornerRadius, float focusedBorderWidth, float focusedScale) {
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.focusedBorderWidth = focusedBorderWidth;
        this.focusedScale = focusedScale;
    }

    /**
     * Bits 1, 2 and 4 select width, height and radius, and border width and scale always come from
     * style. For example, mask 6 with width 120 yields width 120 plus the height and radius of
     * style.
     */
    public static PosterCardStyle copy(PosterCardStyle style, float width, float height, float cornerRadius, int mask) {

        if ((mask & 1) != 0) {
            width = style.width;
        }
        if ((mask & 2) != 0) {
            height = style.height;
        }
        if ((mask & 4) != 0) {
            cornerRadius = style.cornerRadius;
        }
        float radius = cornerRadius;
        float borderWidth = style.focusedBorderWidth;
        float scale = style.focusedScale;
        style.getClass();
        return new PosterCardStyle(width, height, radius, borderWidth, scale);
    }

    /**
     * Bits 1, 2, 4, 8 and 16 cover the five fields in order. Mask 0 keeps every argument, and mask
     * 16 keeps the sizes but sets the scale to 1.02f.
     */
    public PosterCardStyle(float width, float height, float cornerRadius, float focusedBorderWidth, float focusedScale, int mask) {
        this(
                (mask & 1) != 0 ? AppLayoutBridge.posterWidth() : width,
                (mask & 2) != 0 ? AppLayoutBridge.posterHeight() : height,
                (mask & 4) != 0 ? AppRadiusBridge.card() : cornerRadius,
                (mask & 8) != 0 ? AppSpacingBridge.focusBorderWidth() : focusedBorderWidth,
                (mask & 16) != 0 ? 1.02f : focusedScale);
    }

    public final float getWidth() {
        return this.width;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PosterCardStyle)) {
            return false;
        }
        PosterCardStyle posterCardStyle = (PosterCardStyle) obj;
        return Float.compare(this.width, posterCardStyle.width) == 0 && Float.compare(this.height, posterCardStyle.height) == 0 && Float.compare(this.cornerRadius, posterCardStyle.cornerRadius) == 0 && Float.compare(this.focusedBorderWidth, posterCardStyle.focusedBorderWidth) == 0 && Float.compare(this.focusedScale, posterCardStyle.focusedScale) == 0;
    }

    @Override
    public final int hashCode() {

        // Folds the same five fields that equals compares. Float.hashCode and Float.compare agree,
        // so equal styles hash alike, including styles with NaN fields.
        return Float.hashCode(this.focusedScale) + (((((Float.hashCode(this.width) * 31) + Float.hashCode(this.height)) * 31 + Float.hashCode(this.cornerRadius)) * 31 + Float.hashCode(this.focusedBorderWidth)) * 31);
    }

    @Override
    public final String toString() {
        String widthText = dpText(this.width);
        String heightText = dpText(this.height);
        String cornerRadiusText = dpText(this.cornerRadius);
        String borderWidthText = dpText(this.focusedBorderWidth);
        StringBuilder sb = new StringBuilder("PosterCardStyle(width=").append(widthText).append(", height=").append(heightText).append(", cornerRadius=");
        sb.append(cornerRadiusText).append(", focusedBorderWidth=").append(borderWidthText).append(", focusedScale=");
        // focusedScale is appended as a raw float, without the dp form.
        return sb.append(this.focusedScale).append(")").toString();
    }

    /** A dp value as Dp prints it. */
    private static String dpText(float value) {
        // NaN prints as Dp.Unspecified, and 120f prints as 120.0.dp.
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
