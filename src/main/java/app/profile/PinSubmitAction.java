/*
 * A submit handler that reads the current PIN and a boolean flag from two MutableStates and passes
 * both to onSubmit. The constructor's parameter order decides kind: pinState first gives kind 0,
 * onSubmit first gives kind 1.
 */
package app.profile;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PinSubmitAction implements Function0 {
    public final MutableState pinState;
    public final Function2 onSubmit;
    public final MutableState focusState;
    public final int kind;

    public PinSubmitAction(MutableState pinState, Function2 onSubmit, MutableState focusState) {
        this.kind = 0;
        this.pinState = pinState;
        this.onSubmit = onSubmit;
        this.focusState = focusState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Number number = (Integer) this.pinState.getValue();
                // Kind 0 skips the submit when no PIN is set, so onSubmit never receives null from
                // this branch.
                if (number != null) {
                    int pin = number.intValue();
                    // focusState must hold a non-null Boolean, because unboxing null throws
                    // NullPointerException.
                    boolean focusOnSubmit = ((Boolean) this.focusState.getValue()).booleanValue();
                    this.onSubmit.invoke(Integer.valueOf(pin), Boolean.valueOf(focusOnSubmit));
                }
                return Unit.INSTANCE;
            default:
                // Kind 1 forwards the PIN as it is, including null, so its onSubmit must accept a
                // null first argument.
                Integer pin2 = (Integer) this.pinState.getValue();
                boolean focusOnSubmit2 = ((Boolean) this.focusState.getValue()).booleanValue();
                this.onSubmit.invoke(pin2, Boolean.valueOf(focusOnSubmit2));
                return Unit.INSTANCE;
        }
    }

    public PinSubmitAction(Function2 onSubmit, MutableState pinState, MutableState focusState) {
        this.kind = 1;
        this.onSubmit = onSubmit;
        this.pinState = pinState;
        this.focusState = focusState;
    }
}
