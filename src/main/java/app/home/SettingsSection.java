package app.home;

import androidx.compose.runtime.MutableState;
import app.setup.AccountViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The sign-in screen's primary action (AuthComposablesKt.AuthScreen). Its button reads "Sign out"
 * for a connected account and "Refresh code" otherwise (SignOutButtonContent): a connected account
 * opens the reset confirmation, otherwise a new QR login starts.
 */
public final class SettingsSection implements Function0 {
    public final boolean connected;
    public final AccountViewModel vm;
    public final MutableState showResetConfirmation;

    public SettingsSection(boolean connected, AccountViewModel vm, MutableState showResetConfirmation) {
        this.connected = connected;
        this.vm = vm;
        this.showResetConfirmation = showResetConfirmation;
    }

    @Override
    public final Object invoke() {
        if (connected) {
            showResetConfirmation.setValue(Boolean.TRUE);
        } else {
            vm.startQrLogin();
        }
        return Unit.INSTANCE;
    }
}
