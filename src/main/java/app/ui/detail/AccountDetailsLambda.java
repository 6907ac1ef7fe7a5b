/*
 * Captures AccountDetails' arguments and calls it again with them, letting the Compose runtime
 * redraw that scope alone.
 */
package app.ui.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.setup.AuthComposablesKt;
import com.sysalin.tv.domain.model.AuthState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts AuthComposablesKt.AccountDetails with the arguments it was called with, the changed bits marked
 * as forced (changed | 1), when its recompose scope is invalidated.
 */
public final class AccountDetailsLambda implements Function2 {
    private final Modifier modifier;
    private final boolean connected;
    private final AuthState.FullAccount account;
    private final boolean loading;
    /**
     * This is the changed mask from the first call, reused on every restart.
     */
    private final int changed;

    public AccountDetailsLambda(Modifier modifier, boolean connected, AuthState.FullAccount account, boolean loading, int changed) {
        this.modifier = modifier;
        this.connected = connected;
        this.account = account;
        this.loading = loading;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument, the restart's own int, is unboxed and discarded. Only the captured
        // mask is used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AuthComposablesKt.AccountDetails(modifier, connected, account, loading, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        // Returns Unit.INSTANCE because a Kotlin Function2 must give back a value.
        return Unit.INSTANCE;
    }
}
