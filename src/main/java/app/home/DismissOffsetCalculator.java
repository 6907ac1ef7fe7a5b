package app.home;

public final class DismissOffsetCalculator implements androidx.compose.foundation.gestures.BringIntoViewSpec {
    public final float threshold;
    public final androidx.compose.foundation.lazy.LazyListState dismissState;
    public final androidx.compose.animation.core.AnimationSpec animationSpec;

    public DismissOffsetCalculator(androidx.compose.foundation.gestures.BringIntoViewSpec parent, float threshold, androidx.compose.foundation.lazy.LazyListState dismissState) {
        this.threshold = threshold;
        this.dismissState = dismissState;
        // The animation spec is read from parent once, at construction.
        this.animationSpec = parent.getScrollAnimationSpec();
    }

    /**
     * Returns offset minus threshold, or 0 when offset is within 1 of threshold. A negative result
     * is kept only while dismissState.getCanScrollBackward() is true. For example, threshold 10 and offset 4 gives
     * -6, or 0 when getCanScrollBackward() is false.
     */
    @Override
    public final float calculateScrollDistance(float offset, float size, float containerSize) {
        float threshold = this.threshold;
        if (Math.abs(offset - threshold) < 1.0f) {
            return 0.0f;
        }

        float delta = offset - threshold;
        return (delta < 0.0f && !this.dismissState.getCanScrollBackward()) ? 0.0f : delta;
    }

    @Override
    public final androidx.compose.animation.core.AnimationSpec getScrollAnimationSpec() {
        return this.animationSpec;
    }
}
