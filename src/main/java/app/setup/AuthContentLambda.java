package app.setup;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The primary button's label in AuthComposablesKt.AuthContent: the label SignOutButtonContent draws
 * for the same two values (connected account, screen state).
 */
public final class AuthContentLambda implements Function3 {
    public final boolean connected;
    public final AccountUiState state;

    public AuthContentLambda(boolean connected, AccountUiState state) {
        this.connected = connected;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        new SignOutButtonContent(connected, state).invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
