package app.ui2;

import hashing.HashUtils;
import strings.TextAppends;
import textutil.TextBuilders;
import theme.CardTokens;
import unit.Dimension;

/**
 * Holds card dimensions in final fields. Equality compares the four sizes with Dimension.sameValue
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
     * Mask bits 1, 2 and 4 keep the style's width, height and cornerRadius in place of the
     * arguments. Border width and scale always come from style. With mask 3, only cornerRadius
     * comes from the argument.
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
     * Each set mask bit replaces one argument with its default: 1 for width, 2 for height, 4 for
     * cornerRadius, 8 for border width and 16 for scale, which becomes 1.02f.
     */
    public PosterCardStyle(float width, float height, float cornerRadius, float focusedBorderWidth, float focusedScale, int mask) {
        this(
                (mask & 1) != 0 ? CardTokens.defaults.poster.width : width,
                (mask & 2) != 0 ? CardTokens.defaults.poster.height : height,
                (mask & 4) != 0 ? CardTokens.defaults.poster.cornerRadius : cornerRadius,
                (mask & 8) != 0 ? CardTokens.defaults.poster.focusedBorderWidth : focusedBorderWidth,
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
        // Float.compare treats NaN as equal to NaN, and 0.0f as different from -0.0f.
        return Dimension.sameValue(this.width, posterCardStyle.width) && Dimension.sameValue(this.height, posterCardStyle.height) && Dimension.sameValue(this.cornerRadius, posterCardStyle.cornerRadius) && Dimension.sameValue(this.focusedBorderWidth, posterCardStyle.focusedBorderWidth) && Float.compare(this.focusedScale, posterCardStyle.focusedScale) == 0;
    }

    @Override
    public final int hashCode() {

        // This combines the same five fields that equals checks, so a new field must be added to
        // both.
        return Float.hashCode(this.focusedScale) + HashUtils.mix(this.focusedBorderWidth, HashUtils.mix(this.cornerRadius, HashUtils.mix(this.height, Float.hashCode(this.width) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        String widthText = Dimension.describe(this.width);
        String heightText = Dimension.describe(this.height);
        String cornerRadiusText = Dimension.describe(this.cornerRadius);
        String borderWidthText = Dimension.describe(this.focusedBorderWidth);
        StringBuilder sb = TextBuilders.begin("PosterCardStyle(width=", widthText, ", height=", heightText, ", cornerRadius=");
        TextAppends.appendPairs(sb, cornerRadiusText, ", focusedBorderWidth=", borderWidthText, ", focusedScale=");
        return sb.append(this.focusedScale).append(")").toString();
    }
}
