/*
 * Captures three flags and two callbacks and, each time it is called with a Composer and an
 * Integer, passes them unchanged to ContentKt.BooleanAction with a changed mask built from
 * updateChangedFlags(1); the Integer argument is unboxed and ignored.
 */
package app.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanActionContent implements Function2 {
    public final boolean isSelected;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final Function0 onClick;
    public final Function0 onLongClick;

    /**
     * The trailing int is ignored and no field is set from it.
     */
    public BooleanActionContent(boolean z, boolean z2, boolean z3, Function0 onClick, Function0 onLongClick, int i) {
        this.isSelected = z;
        this.isEnabled = z2;
        this.isVisible = z3;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int composableLambdaN = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ContentKt.BooleanAction(this.isSelected, this.isEnabled, this.isVisible, this.onClick, this.onLongClick, composer, composableLambdaN);
        return Unit.INSTANCE;
    }
}
