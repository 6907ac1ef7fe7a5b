/*
 * Pairs a boolean state with a select callback. Kind 0 sets the state to true first and then calls
 * onSelect with the index. Any other kind clears a true state without calling onSelect, or calls
 * onSelect and leaves a false state as it is.
 */
package app.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final int index;
    public final androidx.compose.runtime.MutableState state;

    public ToggleStateAction(Function1 onSelect, int index, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.index = index;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Integer num;
        int kind = this.kind;
        num = this.index;
        androidx.compose.runtime.MutableState state = this.state;
        Function1 onSelect = this.onSelect;
        switch (kind) {
            case 0:
                state.setValue(Boolean.TRUE);
                onSelect.invoke(num);
                return Unit.INSTANCE;
            default:
                // Example: starting from true, the first run sets false and the second calls
                // onSelect; state must hold a non-null Boolean or the cast fails.
                if (((Boolean) state.getValue()).booleanValue()) {
                    state.setValue(Boolean.FALSE);
                } else {
                    onSelect.invoke(num);
                }
                return Unit.INSTANCE;
        }
    }
}
