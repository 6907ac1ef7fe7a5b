/*
 * Binds a String to a Function1 so that calling invoke runs the function with that string and
 * returns Unit. Each of the three mode branches makes the identical call, so the mode passed in
 * does not change the result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringInvokeAction implements Function0 {

    public final int mode;

    public final Function1 value;

    public final String callback;

    public StringInvokeAction(String str, int mode, Function1 function1) {
        this.mode = mode;
        this.value = function1;
        this.callback = str;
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
