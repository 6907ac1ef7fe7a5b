/*
 * Calls AlertDialogKt.AlertSpacing with the captured modifier and the two padding values when
 * invoked with a Composer.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddingLayoutLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float startPadding;
    public final float endPadding;
    public final int defaults;

    public PaddingLayoutLambda(androidx.compose.ui.Modifier modifier, float f, float f2, int i, int i2) {
        this.modifier = modifier;
        this.startPadding = f;
        this.endPadding = f2;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags are the constant 1. The constructor's last argument follows them
        // untouched as defaults.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        AlertDialogKt.AlertSpacing(this.modifier, this.startPadding, this.endPadding, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
