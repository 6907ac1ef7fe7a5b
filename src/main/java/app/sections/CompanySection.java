package app.sections;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import app.setup.AuthComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts AuthComposablesKt.AuthForm with the arguments it was called with, the changed bits marked
 * as forced (changed | 1), when its recompose scope is invalidated. The kind argument is the one its constructor call passes; it picks nothing.
 */
public final class CompanySection implements Function2 {
    private final int changed;
    private final int kind;
    private final app.setup.AccountUiState state;
    private final Function2 onSubmit;
    private final FocusRequester focus;

    public CompanySection(int changed, int kind, app.setup.AccountUiState state, Function2 onSubmit, FocusRequester focus) {
        this.changed = changed;
        this.kind = kind;
        this.state = state;
        this.onSubmit = onSubmit;
        this.focus = focus;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AuthComposablesKt.AuthForm(state, onSubmit, focus, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
