/*
 * An immutable pair of horizontal and vertical scale factors with value equality.
 */
package app.player;

public final class AspectScale  {

    public final float scaleX;

    public final float scaleY;

    public AspectScale(float f, float f2) {
        this.scaleX = f;
        this.scaleY = f2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AspectScale)) {
                return false;
            }
            AspectScale aspectScale = (AspectScale) obj;
            // Float.compare, unlike ==, treats NaN as equal to NaN and tells 0.0f apart from
            // -0.0f. This matches Float.hashCode in hashCode.
            if (Float.compare(this.scaleX, aspectScale.scaleX) != 0 || Float.compare(this.scaleY, aspectScale.scaleY) != 0) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Order matters: (1, 2) and (2, 1) hash differently because only scaleX is multiplied by
        // 31.
        return Float.hashCode(this.scaleY) + (Float.hashCode(this.scaleX) * 31);
    }

    public String toString() {
        return "AspectScale(scaleX=" + this.scaleX + ", scaleY=" + this.scaleY + ")";
    }
}
