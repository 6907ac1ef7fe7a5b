/*
 * Bring-into-view spec that can be switched off by a Compose state flag.
 */
package app.search;

import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.runtime.MutableState;

// Returns zero while the flag is set, otherwise defers to the wrapped implementation.
public final class GatedFloatFunction implements BringIntoViewSpec {

    public final MutableState disabled;
    public final BringIntoViewSpec delegate;

    public GatedFloatFunction(BringIntoViewSpec delegate, MutableState disabled) {
        this.disabled = disabled;
        this.delegate = delegate;
    }

    @Override
    public final float calculateScrollDistance(float f, float f2, float f3) {
        // Returning 0 means no scroll for this request. The state must hold a Boolean, and a null
        // value throws on unboxing.
        if (((Boolean) disabled.getValue()).booleanValue()) {
            return 0.0f;
        }
        return delegate.calculateScrollDistance(f, f2, f3);
    }
}
