package app.home;

public final class DismissOffsetCalculator implements a0.e_2 {
    public final float threshold;
    public final androidx.compose.foundation.lazy.LazyListState dismissState;
    public final w.j_2 animationSpec;

    public DismissOffsetCalculator(a0.e_2 parent, float threshold, androidx.compose.foundation.lazy.LazyListState dismissState) {
        this.threshold = threshold;
        this.dismissState = dismissState;
        // The animation spec is read from parent once, at construction.
        this.animationSpec = parent.b();
    }

    /**
     * Returns offset minus threshold, or 0 when offset is within 1 of threshold. A negative result
     * is kept only while dismissState.c() is true. For example, threshold 10 and offset 4 gives
     * -6, or 0 when c() is false.
     */
    @Override
    public final float a(float offset, float size, float containerSize) {
        float threshold = this.threshold;
        if (Math.abs(offset - threshold) < 1.0f) {
            return 0.0f;
        }

        float delta = offset - threshold;
        return (delta < 0.0f && !this.dismissState.c()) ? 0.0f : delta;
    }

    @Override
    public final w.j_2 b() {
        return this.animationSpec;
    }
}
