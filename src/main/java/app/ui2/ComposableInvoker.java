/*
 * Wraps a call to one of two PreferenceStore composables as a function of a Composer and an int.
 * The constructor captures three floats, a brush and the caller's changed flags, and variant picks
 * the target. Variant 0 calls PreferenceBox with the brush as a general Brush. Any other value
 * calls PreferenceBoxBrush, which needs a LinearGradient.
 */
package app.ui2;

import app.coroutines2.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final int variant;
    public final float startValue;
    public final float endValue;
    public final androidx.compose.ui.graphics.Brush brush;
    public final float trailingValue;
    public final int changedFlags;

    public ComposableInvoker(float f, float f1, androidx.compose.ui.graphics.Brush brushStyle, float f2, int i, int i2) {
        this.variant = i2;
        this.startValue = f;
        this.endValue = f1;
        this.brush = brushStyle;
        this.trailingValue = f2;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The Composer is the first argument. The second argument is unboxed on the next
                // line and its value dropped, so a null there throws NullPointerException.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // The captured flags are ORed with 1 before updateChangedFlags, and Compose treats
                // the low bit as a force flag. For example, captured flags of 0 are passed in as
                // 1.
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PreferenceStore.PreferenceBox(this.startValue, this.endValue, this.brush, this.trailingValue, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                // This cast throws ClassCastException if the instance was built for a non-zero
                // variant with a value that is not a LinearGradient.
                androidx.compose.ui.graphics.LinearGradient brush2 = (androidx.compose.ui.graphics.LinearGradient) this.brush;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PreferenceStore.PreferenceBoxBrush(this.startValue, this.endValue, brush2, this.trailingValue, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
