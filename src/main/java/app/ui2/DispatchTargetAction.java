/*
 * Calls one of three PreferenceStore composables with a captured LinearGradient when invoked with
 * a Composer. Variant 0 draws PreferenceHeader, 1 draws PreferenceFooter, and any other value
 * draws PreferenceDivider. In each branch the int second argument is unboxed and its value
 * discarded.
 */
package app.ui2;

import app.coroutines2.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchTargetAction implements Function2 {
    public final androidx.compose.ui.graphics.LinearGradient brush;
    public final int variant;

    public DispatchTargetAction(androidx.compose.ui.graphics.LinearGradient brush, int i, int i2) {
        this.variant = i2;
        this.brush = brush;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // All three branches pass the constant 1, only the force bit, so no per-argument
                // change information is forwarded.
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                PreferenceStore.PreferenceHeader(this.brush, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                PreferenceStore.PreferenceFooter(this.brush, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                PreferenceStore.PreferenceDivider(this.brush, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
