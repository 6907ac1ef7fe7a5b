/*
 * Converts the incoming value according to kind and forwards the result to callback, with limit
 * serving as the forwarded value, a floor or an upper bound.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class ValueCallback implements Function1 {
    public final int kind;
    public final Function1 callback;
    public final int limit;

    public ValueCallback(int limit, int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object obj) {
        Object value = this.limit;
        switch (this.kind) {
            case 0:
                // Kind 0 forwards limit itself, and only when the input is true. A false input
                // does nothing.
                if((boolean)(Boolean)obj) this.callback.invoke(value);
                return Unit.INSTANCE;

            case 1:
                // Example: input 3 with limit 5 gives max(3, 5) * 1000 = 5000; input 8 gives 8000.
                value = Math.max((int)(Integer)obj, (int)value) * 1000;
                this.callback.invoke(value);
                return Unit.INSTANCE;

            default:
                // Example: 7.6f rounds to 8 and is clamped to 0..limit, so limit 5 gives 5. limit
                // must be at least 0, or coerceIn throws. Only this branch returns TRUE.
                value = RangesKt.coerceIn(MathKt.roundToInt((float)(Float)obj), 0, (int)value);
                this.callback.invoke(value);
                return Boolean.TRUE;
        }
    }
}
