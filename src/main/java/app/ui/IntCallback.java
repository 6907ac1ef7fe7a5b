/*
 * Passes a fixed int, boxed as Integer, to a one-argument callback and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallback implements Function0 {
    public final int $r8$classId;
    public final Function1 callback;
    public final int value;

    /**
     * The argument order is value, classId, callback, unlike the field order; a swapped int pair
     * compiles but sends the id instead of the value.
     */
    public IntCallback(int value, int classId, Function1 callback) {
        this.$r8$classId = classId;
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // All five branches box the same value and call the same callback, so the result does not
        // depend on $r8$classId; for value 7 the callback receives Integer 7.
        switch (this.$r8$classId) {
            case 0:
                Integer valueOf = Integer.valueOf(this.value);
                this.callback.invoke(valueOf);
                return unit;
            case 1:
                Integer valueOf2 = Integer.valueOf(this.value);
                this.callback.invoke(valueOf2);
                return unit;
            case 2:
                Integer valueOf3 = Integer.valueOf(this.value);
                this.callback.invoke(valueOf3);
                return unit;
            case 3:
                Integer valueOf4 = Integer.valueOf(this.value);
                this.callback.invoke(valueOf4);
                return unit;
            default:
                Integer valueOf5 = Integer.valueOf(this.value);
                this.callback.invoke(valueOf5);
                return unit;
        }
    }
}
