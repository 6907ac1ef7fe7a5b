/*
 * Reports a fixed index to onSelect and then sets selectionState to null, returning Unit. Every
 * branch of the switch runs the same two steps, so kind does not change what happens.
 */
package app.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearSelectionAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final int index;
    public final androidx.compose.runtime.MutableState selectionState;

    public ClearSelectionAction(Function1 onSelect, int index, androidx.compose.runtime.MutableState selectionState, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.index = index;
        this.selectionState = selectionState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        // The index is boxed here, so onSelect always receives an Integer.
        Integer num = this.index;
        Function1 onSelect = this.onSelect;
        androidx.compose.runtime.MutableState selectionState = this.selectionState;
        switch (kind) {
            case 0:
                // onSelect runs before the state is cleared, so if it reads selectionState it
                // still sees the old value.
                onSelect.invoke(num);
                // Readers of this state must accept null once this has run.
                selectionState.setValue(null);
                return Unit.INSTANCE;
            case 1:
                onSelect.invoke(num);
                selectionState.setValue(null);
                return Unit.INSTANCE;
            case 2:
                onSelect.invoke(num);
                selectionState.setValue(null);
                return Unit.INSTANCE;
            case 3:
                onSelect.invoke(num);
                selectionState.setValue(null);
                return Unit.INSTANCE;
            default:
                onSelect.invoke(num);
                selectionState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
