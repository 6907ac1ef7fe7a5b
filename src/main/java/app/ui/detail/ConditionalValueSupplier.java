/*
 * Supplies one of two focus requesters depending on a boolean snapshot state, which is read each
 * time invoke runs rather than when the supplier is built.
 */
package app.ui.detail;

import kotlin.jvm.functions.Function0;

public final class ConditionalValueSupplier implements Function0 {
    public final int variant;
    public final androidx.compose.ui.focus.FocusRequester whenTrue;
    public final androidx.compose.ui.focus.FocusRequester whenFalse;
    public final androidx.compose.runtime.MutableState condition;

    public ConditionalValueSupplier(androidx.compose.ui.focus.FocusRequester whenTrue, androidx.compose.ui.focus.FocusRequester whenFalse, androidx.compose.runtime.MutableState condition, int variant) {
        this.variant = variant;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
        this.condition = condition;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // All three branches are identical, so variant does not affect the result. The
                // state must hold a Boolean, because a null value throws on unboxing. True picks
                // whenTrue and false picks whenFalse.
                return ((Boolean) condition.getValue()).booleanValue() ? whenTrue : whenFalse;
            case 1:
                return ((Boolean) condition.getValue()).booleanValue() ? whenTrue : whenFalse;
            default:
                return ((Boolean) condition.getValue()).booleanValue() ? whenTrue : whenFalse;
        }
    }
}
