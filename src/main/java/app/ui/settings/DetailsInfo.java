package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.setup.AuthComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts AuthComposablesKt.LabeledValue with the arguments it was called with, the changed bits marked
 * as forced (changed | 1), when its recompose scope is invalidated. The kind argument is the one its constructor call passes; it picks nothing.
 */
public final class DetailsInfo implements Function2 {
    private final String value;
    private final String label;
    private final Modifier modifier;
    private final int changed;
    private final int kind;

    public DetailsInfo(String value, String label, Modifier modifier, int changed, int kind) {
        this.value = value;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AuthComposablesKt.LabeledValue(value, label, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
