package app.home;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hides what the flag shows (the account screen's reset confirmation dialog: its dismiss,
 * AuthComposablesKt.AuthScreen). The kind argument is the one its constructor call passes; it
 * picks nothing.
 */
public final class AuthLambda implements Function0 {
    private final MutableState state;

    public AuthLambda(MutableState state, int kind) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
