package app.search;

import androidx.compose.runtime.MutableState;

// Returns zero while the flag is set, otherwise defers to the wrapped implementation.
public final class GatedFloatFunction implements a0.e_2 {

    public final MutableState disabled;
    public final a0.e_2 delegate;

    public GatedFloatFunction(a0.e_2 delegate, MutableState disabled) {
        this.disabled = disabled;
        this.delegate = delegate;
    }

    @Override
    public final float a(float f, float f2, float f3) {
        // The flag is read on every call, so toggling it applies at once; the state must hold a
        // Boolean.
        if (((Boolean) disabled.getValue()).booleanValue()) {
            return 0.0f;
        }
        return delegate.a(f, f2, f3);
    }
}
