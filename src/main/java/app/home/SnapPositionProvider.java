package app.home;

public final class SnapPositionProvider implements androidx.compose.foundation.gestures.BringIntoViewSpec {
    public final androidx.compose.animation.core.AnimationSpec<Float> decaySpec;
    public final boolean isRtl;
    public final int itemOffsetPx;

    /**
     * The decay spec is read from the given provider once and returned by getScrollAnimationSpec from then on.
     */
    public SnapPositionProvider(androidx.compose.foundation.gestures.BringIntoViewSpec decayAnimationSpec, boolean isRtl, int itemOffsetPx) {
        this.isRtl = isRtl;
        this.itemOffsetPx = itemOffsetPx;
        this.decaySpec = decayAnimationSpec.getScrollAnimationSpec();
    }

    @Override
    public final androidx.compose.animation.core.AnimationSpec<Float> getScrollAnimationSpec() {
        return this.decaySpec;
    }

    // Keeps the item itemOffsetPx away from the start edge, or from the end edge when isRtl is set.
    @Override
    public final float calculateScrollDistance(float totalItemSize, float initialVelocityPerSecond, float itemWidth) {
        float absVel = Math.abs(initialVelocityPerSecond);
        if (this.isRtl) {
            float snapToItem = itemWidth - ((float) this.itemOffsetPx);
            // Example, LTR, itemWidth 100 and offset 20: absVel 90 lies in (80, 100], giving
            // totalItemSize - 10. absVel 50 gives totalItemSize - 20.
            if (absVel <= itemWidth && absVel > snapToItem) {
                snapToItem = absVel;
            }
            return (totalItemSize + initialVelocityPerSecond) - snapToItem;
        } else if (absVel <= itemWidth && absVel > itemWidth - ((float) this.itemOffsetPx)) {
            return totalItemSize - (itemWidth - absVel);
        } else {
            return totalItemSize - ((float) this.itemOffsetPx);
        }
    }
}
