package app.stats;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.setup.AuthComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts AuthComposablesKt.AccountStatsRow with the arguments it was called with, the changed bits marked
 * as forced (changed | 1), when its recompose scope is invalidated.
 */
public final class AccountStatsLambda implements Function2 {
    private final app.setup.AccountStats stats;
    private final boolean hidden;
    private final int changed;

    public AccountStatsLambda(app.setup.AccountStats stats, boolean hidden, int changed) {
        this.stats = stats;
        this.hidden = hidden;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AuthComposablesKt.AccountStatsRow(stats, hidden, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
