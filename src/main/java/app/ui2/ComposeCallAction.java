/*
 * Calls PreferenceStore.PreferenceIcon with the captured size and LinearGradient when invoked with
 * a Composer; the int second argument is only unboxed.
 */
package app.ui2;

import app.coroutines2.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeCallAction implements Function2 {
    public final float size;
    public final androidx.compose.ui.graphics.LinearGradient brush;

    public ComposeCallAction(float f, androidx.compose.ui.graphics.LinearGradient brush, int i) {
        this.size = f;
        this.brush = brush;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are the constant 7, not a captured value, so every invocation passes the same
        // flags with the low force bit set.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        PreferenceStore.PreferenceIcon(this.size, this.brush, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
