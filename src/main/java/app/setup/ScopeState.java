package app.setup;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A text field's onValueChange that stores the new text in its state (the sign-in form's e-mail and
 * password fields, AuthComposablesKt.AuthForm). The kind argument is the one its constructor call
 * passes; it picks nothing.
 */
public final class ScopeState implements Function1 {
    private final MutableState state;

    public ScopeState(MutableState state, int kind) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
