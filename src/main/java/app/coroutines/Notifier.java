package app.coroutines;

import androidx.compose.runtime.MutableState;
import app.setup.AccountViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The sign-in screen's back action (AuthComposablesKt.AuthScreen, kind 10, the only kind called):
 * leaves the screen through onAuthenticated and marks it handled in the flag the screen's effects
 * share, as the screen's secondary action does.
 */
public final class Notifier implements Function0 {
    public final AccountViewModel vm;
    public final Function0 onAuthenticated;
    public final MutableState handledState;
    public final int kind;

    public Notifier(AccountViewModel vm, Function0 onAuthenticated, MutableState handledState, int kind) {
        this.vm = vm;
        this.onAuthenticated = onAuthenticated;
        this.handledState = handledState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        handledState.setValue(Boolean.TRUE);
        onAuthenticated.invoke();
        return Unit.INSTANCE;
    }
}
