/*
 * A no-argument handler with two behaviours chosen by kind. Kind 0 sets the state to null and then
 * clears the owner's input state through InputFocusHelper. Any other kind sets the state to false
 * and then calls the owner's reset handler.
 */
package app.profile;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.sync.InputFocusHelper;

public final class PinResetAction implements Function0 {
    public final int kind;
    public final BellebexViewModel owner;
    public final MutableState state;

    public PinResetAction(BellebexViewModel bellebexViewModel, MutableState mutableState, int kind) {
        this.kind = kind;
        this.owner = bellebexViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(null);
                InputFocusHelper.clear(this.owner.inputState);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, not just 1.
            default:
                this.state.setValue(Boolean.FALSE);
                this.owner.resetHandler.reset();
                return Unit.INSTANCE;
        }
    }
}
