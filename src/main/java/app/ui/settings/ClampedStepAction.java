/*
 * Holds a stepper's current value, step size and bound, and on invoke computes one step clamped
 * with Kotlin's coerce functions, then passes the result to the change callback.
 */
package app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ClampedStepAction implements Function0 {
    public final int caseId;
    public final Function1 $onChange;
    public final int $step;
    public final int $value;
    /**
     * This one field is the floor in case 0 and the ceiling in every other case.
     */
    public final int $bound;

    /**
     * The arguments arrive as value, step, bound, callback, and then the case id.
     */
    public ClampedStepAction(int i, int i2, int i3, Function1 function1, int i4) {
        this.caseId = i4;
        this.$value = i;
        this.$step = i2;
        this.$bound = i3;
        this.$onChange = function1;
    }

    // Case 0 steps down to the lower bound, otherwise up to the upper bound; only real changes are reported.
    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // Example: value 5, step 2 and bound 4 give 3, which is raised to 4, so 4 is
                // reported; with value 4 the result stays 4 and the callback is skipped.
                int coerceAtLeast = RangesKt.coerceAtLeast(this.$value - this.$step, this.$bound);
                if (coerceAtLeast != this.$value) {
                    Integer valueOf = Integer.valueOf(coerceAtLeast);
                    this.$onChange.invoke(valueOf);
                }
                return Unit.INSTANCE;
            default:
                int coerceAtMost = RangesKt.coerceAtMost(this.$value + this.$step, this.$bound);
                if (coerceAtMost != this.$value) {
                    Integer valueOf2 = Integer.valueOf(coerceAtMost);
                    this.$onChange.invoke(valueOf2);
                }
                return Unit.INSTANCE;
        }
    }
}
