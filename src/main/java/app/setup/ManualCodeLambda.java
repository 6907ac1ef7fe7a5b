/*
 * Keeps the five arguments of one ManualCodeSection call so that the same call can be replayed:
 * Compose passes the composer and an int, and invoke forwards the stored values unchanged.
 */
package app.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts AuthComposablesKt.ManualCodeSection with the arguments it was called with, the changed bits marked
 * as forced (changed | 1), when its recompose scope is invalidated.
 */
public final class ManualCodeLambda implements Function2 {
    private final String loginUrl;
    private final String code;
    /**
     * Boxed Long, so it may be null; it is passed on without unboxing.
     */
    private final Long expiresAt;
    private final long remainingMillis;
    private final boolean loading;
    /**
     * The caller's change flags; invoke ORs in 1, Compose's force bit, so the replay recomposes
     * rather than skips.
     */
    private final int changed;

    public ManualCodeLambda(String loginUrl, String code, Long expiresAt, long remainingMillis, boolean loading, int changed) {
        this.loginUrl = loginUrl;
        this.code = code;
        this.expiresAt = expiresAt;
        this.remainingMillis = remainingMillis;
        this.loading = loading;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int argument is unboxed and ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AuthComposablesKt.ManualCodeSection(loginUrl, code, expiresAt, remainingMillis, loading, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
