package app.ui.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.setup.AuthComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts AuthComposablesKt.TermsText with the arguments it was called with, the changed bits marked
 * as forced (changed | 1), when its recompose scope is invalidated. The kind argument is the one its constructor call passes; it picks nothing.
 */
public final class TermsTextLambda implements Function2 {
    private final int changed;
    private final int kind;

    public TermsTextLambda(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AuthComposablesKt.TermsText(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
        return Unit.INSTANCE;
    }
}
