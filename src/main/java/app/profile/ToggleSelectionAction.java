/*
 * A handler that either sets a string state to value (kind 0) or toggles value's membership in a
 * Set-valued state (any other kind). Each toggle builds a new set with minus or plus and stores
 * that set, so the state receives a new set each time.
 */
package app.profile;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class ToggleSelectionAction implements Function0 {
    public final String value;
    public final MutableState state;
    public final int kind;

    public ToggleSelectionAction(String str, MutableState mutableState, int i) {
        this.kind = i;
        this.value = str;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState = this.state;
                // Whether to remove or add is decided by contains on the current set. For example,
                // {a, b} toggled with b becomes {a}, and {a} toggled with b becomes {a, b}.
                mutableState.setValue(((Set) mutableState.getValue()).contains(this.value)
                        ? SetsKt.minus((Set<? extends String>) this.state.getValue(), this.value)
                        : SetsKt.plus((Set<? extends String>) this.state.getValue(), this.value));
                return Unit.INSTANCE;
            // The default branch repeats case 1 exactly, so every kind other than 0 toggles.
            default:
                MutableState mutableState2 = this.state;
                mutableState2.setValue(((Set) mutableState2.getValue()).contains(this.value)
                        ? SetsKt.minus((Set<? extends String>) this.state.getValue(), this.value)
                        : SetsKt.plus((Set<? extends String>) this.state.getValue(), this.value));
                return Unit.INSTANCE;
        }
    }
}
