/*
 * Captures the ten arguments of one AuthContent call and replays them when Compose re-runs the
 * scope. Nothing is recomputed: the state snapshot, the flags and remainingMillis are the values
 * held at construction.
 */
package app.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts AuthComposablesKt.AuthContent with the arguments it was called with, the changed bits marked
 * as forced (changed | 1), when its recompose scope is invalidated.
 */
public final class RouteBuilder implements Function2 {
    private final Modifier modifier;
    private final AccountUiState state;
    private final boolean connected;
    private final boolean finishing;
    private final boolean isEmailMode;
    private final long remainingMillis;
    /**
     * Untyped two-argument callback, handed on without a cast.
     */
    private final Function2 onSignIn;
    private final Function0 onSubmit;
    private final Function0 onCancel;
    /**
     * The same FocusRequester instance goes back in, so focus requests aimed at it still reach the
     * restarted content.
     */
    private final FocusRequester focus;
    private final int changed;

    public RouteBuilder(Modifier modifier, AccountUiState state, boolean connected, boolean finishing, boolean isEmailMode, long remainingMillis, Function2 onSignIn, Function0 onSubmit, Function0 onCancel, FocusRequester focus, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.connected = connected;
        this.finishing = finishing;
        this.isEmailMode = isEmailMode;
        this.remainingMillis = remainingMillis;
        this.onSignIn = onSignIn;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.focus = focus;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Compose supplies the composer first; the second int is unboxed and not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Order must match AuthContent's parameters, with the composer and updated flags last;
        // ORing 1 sets the force bit so the restart recomposes.
        AuthComposablesKt.AuthContent(modifier, state, connected, finishing, isEmailMode, remainingMillis, onSignIn, onSubmit, onCancel, focus,
                composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
