package app.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts AuthComposablesKt.QrCodeSection with the arguments it was called with, the changed bits marked
 * as forced (changed | 1), when its recompose scope is invalidated.
 */
public final class QrCodeLambda implements Function2 {
    private final AccountUiState state;
    private final long remainingMillis;
    private final int changed;

    public QrCodeLambda(AccountUiState state, long remainingMillis, int changed) {
        this.state = state;
        this.remainingMillis = remainingMillis;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AuthComposablesKt.QrCodeSection(state, remainingMillis, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
