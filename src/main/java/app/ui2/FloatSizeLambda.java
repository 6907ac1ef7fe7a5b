/*
 * Invokes PreferenceStore.PreferenceSizedBox with the captured width, height and LinearGradient,
 * using the Composer given as the first argument.
 */
package app.ui2;

import app.coroutines2.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatSizeLambda implements Function2 {
    public final float width;
    public final float height;
    public final androidx.compose.ui.graphics.LinearGradient brush;
    public final int changed;

    public FloatSizeLambda(float f, float f2, androidx.compose.ui.graphics.LinearGradient brush, int i) {
        this.width = f;
        this.height = f2;
        this.brush = brush;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The captured changed flags gain the low force bit before updateChangedFlags. The int
        // second argument is unboxed and its value ignored.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PreferenceStore.PreferenceSizedBox(this.width, this.height, this.brush, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
