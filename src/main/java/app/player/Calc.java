package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Hands the value it was built with to a one-argument action: a stream card's click runs the list's action on its stream. */
public final class Calc implements Function0 {
    private final Function1 action;
    private final Object value;

    public Calc(Function1 action, Object value, int kind) {
        this.action = action;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        action.invoke(value);
        return Unit.INSTANCE;
    }
}
