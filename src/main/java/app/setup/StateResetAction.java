package app.setup;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The sign-in screen's secondary action (AuthComposablesKt.AuthScreen): leaves the screen through
 * onAuthenticated and marks it handled in the flag the screen's back handler and refresh effects
 * share. Not app.home.StateResetAction (a kind-switched callback over one state holder): its two
 * fields cannot hold these five values.
 */
public final class StateResetAction implements Function0 {
    public final boolean finishing;
    public final boolean connected;
    public final AccountViewModel vm;
    public final Function0 onAuthenticated;
    public final MutableState handledState;

    public StateResetAction(boolean finishing, boolean connected, AccountViewModel vm, Function0 onAuthenticated,
            MutableState handledState) {
        this.finishing = finishing;
        this.connected = connected;
        this.vm = vm;
        this.onAuthenticated = onAuthenticated;
        this.handledState = handledState;
    }

    @Override
    public final Object invoke() {
        handledState.setValue(Boolean.TRUE);
        onAuthenticated.invoke();
        return Unit.INSTANCE;
    }
}
