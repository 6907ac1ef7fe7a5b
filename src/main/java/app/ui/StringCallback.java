/*
 * Wraps a string and a one-argument callback as a no-argument function. invoke passes the stored
 * string to the callback for every kind value and returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String value;

    /**
     * Takes the string first, the kind second and the callback last, an order that differs from
     * the field layout. A null string reaches the callback as it is.
     */
    public StringCallback(String str, int kind, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
        }
    }
}
