package app.ui.detail;

/**
 * Delegates to animationSpec, but lets the disabled state force a distance of 0.
 */
public final class OverridableAnimationSpec implements a0.e_2 {
    public final a0.e_2 delegate;
    public final androidx.compose.runtime.MutableState disabled;
    public final w.j_2 cachedSpec;

    public OverridableAnimationSpec(a0.e_2 animationSpec, androidx.compose.runtime.MutableState disabled) {
        this.delegate = animationSpec;
        this.disabled = disabled;
        // b() is read from the delegate once; later calls return this stored result.
        this.cachedSpec = animationSpec.b();
    }

    // returns no distance while the disabled flag is set
    @Override
    public final float a(float initial, float target, float fraction) {
        // disabled must hold a non-null Boolean, or unboxing throws.
        return (Boolean) disabled.getValue() ? 0.0f : delegate.a(initial, target, fraction);
    }

    @Override
    public final w.j_2 b() {
        return this.cachedSpec;
    }
}
