/*
 * Binds an OptionItem to a Function1 so the pair can be passed around as a no-argument action.
 * Calling invoke runs the function with the item and returns Unit. All three mode branches make
 * the identical call, so the stored mode does not change the outcome.
 */
package app.ui;

import app.options.OptionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredInvokeAction implements Function0 {

    public final int mode;

    public final Function1 value;

    public final OptionItem callback;

    public DeferredInvokeAction(Function1 function1, OptionItem item, int mode) {
        this.mode = mode;
        this.value = function1;
        this.callback = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                this.value.invoke(this.callback);
                return unit;
            case 1:
                this.value.invoke(this.callback);
                return unit;
            default:
                this.value.invoke(this.callback);
                return unit;
        }
    }
}
