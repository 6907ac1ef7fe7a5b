/*
 * Turns three AlertDialogKt composables into one function of a Composer, chosen by variant.
 * Variant 0 calls AlertTitle, 1 calls AlertMessage, and any other value calls AlertActions. Each
 * call gets the captured modifier and long.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchModifierAction implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long color;
    public final int variant;

    public DispatchModifierAction(androidx.compose.ui.Modifier modifier, long j, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.color = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        switch (this.variant) {
            case 0:
                // In each branch the int second argument is unboxed and its value dropped.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Every branch uses the constant flags 7 and passes them first, followed by the
                // long, the composer and then the modifier.
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                long j = this.color;
                i = updateChangedFlags;
                AlertDialogKt.AlertTitle(i, j, composer, this.modifier);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                long j2 = this.color;
                i = updateChangedFlags2;
                AlertDialogKt.AlertMessage(i, j2, composer2, this.modifier);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                long j3 = this.color;
                i = updateChangedFlags3;
                AlertDialogKt.AlertActions(i, j3, composer3, this.modifier);
                return Unit.INSTANCE;
        }
    }
}
