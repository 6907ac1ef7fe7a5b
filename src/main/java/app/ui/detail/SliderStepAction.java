package app.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

/**
 * Variants 0 and 1 both write 0. Variant 2 steps down and any other variant steps up, by 10 within
 * 0 to 100.
 */
public final class SliderStepAction implements Function0 {
    public final int variant;
    public final androidx.compose.runtime.MutableIntState levelState;

    public SliderStepAction(int variant, androidx.compose.runtime.MutableIntState levelState) {
        this.variant = variant;
        this.levelState = levelState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.levelState.setIntValue(0);
                return Unit.INSTANCE;
            case 1:
                this.levelState.setIntValue(0);
                return Unit.INSTANCE;
            case 2:
                {
                    androidx.compose.runtime.MutableIntState levelState = this.levelState;
                    // The result is floored at 0. For example, a getIntValue() of 5 gives 0 and a getIntValue() of
                    // 40 gives 30.
                    levelState.setIntValue(RangesKt.coerceAtLeast(levelState.getIntValue() - 10, 0));
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.MutableIntState levelState = this.levelState;
                    // The result is capped at 100. For example, a getIntValue() of 95 gives 100 and a getIntValue()
                    // of 60 gives 70.
                    levelState.setIntValue(RangesKt.coerceAtMost(levelState.getIntValue() + 10, 100));
                    return Unit.INSTANCE;
                }
        }
    }
}
