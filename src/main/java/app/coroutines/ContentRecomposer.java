package app.coroutines;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.setup.AccountViewModel;
import app.setup.AuthComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts AuthComposablesKt.AuthScreen with the arguments it was called with, the changed bits marked
 * as forced (changed | 1), when its recompose scope is invalidated. The kind argument is the one its constructor call passes; it picks nothing.
 */
public final class ContentRecomposer implements Function2 {
    private final Function0 onAuthenticated;
    private final AccountViewModel viewModel;
    private final int changed;
    private final int kind;

    public ContentRecomposer(Function0 onAuthenticated, AccountViewModel viewModel, int changed, int kind) {
        this.onAuthenticated = onAuthenticated;
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AuthComposablesKt.AuthScreen(onAuthenticated, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
