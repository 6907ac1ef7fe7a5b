/*
 * Sends slider values out through callbacks in a fixed order. An optional int value goes first,
 * then a fraction. When endSeek is set, it then sets seekingState to false before calling onEnd,
 * so onEnd already sees the flag cleared.
 */
package app.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlaybackSliderAction implements Function0 {
    /**
     * Nullable; null skips onValueChanged, but the fraction is still reported.
     */
    public final Integer value;
    public final Function1 onValueChanged;
    public final Function1 onFractionChanged;
    public final boolean resetFraction;
    public final boolean endSeek;
    public final Function0 onEnd;
    /**
     * Read only when resetFraction is false; never written here.
     */
    public final androidx.compose.runtime.MutableFloatState holder;
    /**
     * Must hold a Boolean; invoke only ever writes false to it.
     */
    public final androidx.compose.runtime.MutableState seekingState;

    public PlaybackSliderAction(Integer value, Function1 onValueChanged, Function1 onFractionChanged, boolean resetFraction, boolean endSeek, Function0 onEnd, androidx.compose.runtime.MutableFloatState holder, androidx.compose.runtime.MutableState seekingState) {
        this.value = value;
        this.onValueChanged = onValueChanged;
        this.onFractionChanged = onFractionChanged;
        this.resetFraction = resetFraction;
        this.endSeek = endSeek;
        this.onEnd = onEnd;
        this.holder = holder;
        this.seekingState = seekingState;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 获取value
        Integer value = this.value;
        if (value != null) {
            // 调用 onValueChanged(value)
            this.onValueChanged.invoke(value);
        }

        // 确定要求的fraction
        float f;
        // Example: with the holder at 0.6, resetFraction true sends 0.0 and false sends 0.6.
        if (this.resetFraction) {
            // 重置场景，用0.0f
            f = 0.0f;
        } else {
            // 否则，向holder请求当前值
            f = this.holder.getFloatValue();
        }

        // 调用 onFractionChanged(f)
        this.onFractionChanged.invoke(f);

        // 如果endSeek
        if (this.endSeek) {
            // 设置seekingState为false
            this.seekingState.setValue(false);
            // 调用 onEnd()
            this.onEnd.invoke();
        }

        // 返回 Unit.INSTANCE
        return Unit.INSTANCE;
    }
}
