/*
 * Acts as a no-argument action that hands one fixed boolean to a one-argument callback and returns
 * Unit. Variants 0 to 4 and every number outside 0 to 5 behave the same way, so with value true
 * the callback receives false.
 */
package app.library.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the captured value, negated except for variant 5, to the callback.
 */
public final class BooleanToggleAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    /**
     * Final, so one instance always sends the same boolean; sending a different boolean takes a
     * new instance.
     */
    public final boolean value;

    public BooleanToggleAction(int variant, Function1 callback, boolean value) {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(Boolean.valueOf(!this.value));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Boolean.valueOf(!this.value));
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(Boolean.valueOf(!this.value));
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(Boolean.valueOf(!this.value));
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(Boolean.valueOf(!this.value));
                return Unit.INSTANCE;
            case 5:
                // Variant 5 alone forwards value as it is, so value true sends true.
                this.callback.invoke(Boolean.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Boolean.valueOf(!this.value));
                return Unit.INSTANCE;
        }
    }
}
