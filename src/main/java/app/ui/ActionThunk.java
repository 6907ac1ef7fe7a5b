/*
 * Wraps a one-argument callback with its ContentState argument as a no-argument function, so the
 * pair can be run later; invoking it calls action with argument and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionThunk implements Function0 {

    public final Function1 action;
    public final ContentState argument;
    public final int kind;

    public ActionThunk(Function1 function1, ContentState p6, int i) {
        this.kind = i;
        this.action = function1;
        this.argument = p6;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kind, including any value other than 0, makes the same call with the stored
        // argument.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
