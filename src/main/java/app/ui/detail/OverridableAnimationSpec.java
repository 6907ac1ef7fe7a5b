package app.ui.detail;

/**
 * Delegates to animationSpec, but lets the disabled state force a distance of 0.
 */
public final class OverridableAnimationSpec implements androidx.compose.foundation.gestures.BringIntoViewSpec {
    public final androidx.compose.foundation.gestures.BringIntoViewSpec delegate;
    public final androidx.compose.runtime.MutableState disabled;
    public final androidx.compose.animation.core.AnimationSpec cachedSpec;

    public OverridableAnimationSpec(androidx.compose.foundation.gestures.BringIntoViewSpec animationSpec, androidx.compose.runtime.MutableState disabled) {
        this.delegate = animationSpec;
        this.disabled = disabled;
        // getScrollAnimationSpec() is read from the delegate once; later calls return this stored result.
        this.cachedSpec = animationSpec.getScrollAnimationSpec();
    }

    // returns no distance while the disabled flag is set
    @Override
    public final float calculateScrollDistance(float initial, float target, float fraction) {
        // disabled must hold a non-null Boolean, or unboxing throws.
        return (Boolean) disabled.getValue() ? 0.0f : delegate.calculateScrollDistance(initial, target, fraction);
    }

    @Override
    public final androidx.compose.animation.core.AnimationSpec getScrollAnimationSpec() {
        return this.cachedSpec;
    }
}
