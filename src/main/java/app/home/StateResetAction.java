/*
 * Performs one small action on a single captured state, chosen by kind. It can clear the state to
 * null, wrap its function in lazy list or grid interval content, invoke a stored item provider
 * factory, read the state as a list or a Boolean, or set it to false.
 */
package app.home;

import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateResetAction implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public StateResetAction(androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            {
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 1:
            {
                // Each call builds a new interval content from whatever function the state holds
                // at that moment.
                return new androidx.compose.foundation.lazy.LazyListIntervalContent((Function1) state.getValue());
            }
            case 2:
            {
                return new androidx.compose.foundation.lazy.grid.LazyGridIntervalContent((Function1) state.getValue());
            }
            case 3:
            {
                // The state must hold a Function0, and that function's result is cast to
                // LazyLayoutItemProvider.
                return (androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider) ((Function0) state.getValue()).invoke();
            }
            case 4:
            {
                androidx.compose.runtime.State state = this.state;
                // This local shadows the field. A null field yields null instead of throwing.
                return state != null ? (List) state.getValue() : null;
            }
            case 5:
            {
                // Unboxing a null state value throws NullPointerException here.
                Boolean result = (Boolean) state.getValue();
                result.booleanValue();
                return result;
            }
            case 6:
            {
                // Kind 6 and the default branch both write false.
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default:
            {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
