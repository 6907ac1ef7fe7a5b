/*
 * Re-runs one of two row composables with the onClick and modifier captured at creation, so a
 * recomposition scope can redraw that row by itself. The composer comes from the caller, and each
 * branch passes its own fixed value through updateChangedFlags.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.setup.FilterOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by two clickable composables; kind selects which one is re-invoked.
public final class ActionLambda implements Function2 {

    public final int kind;

    public final Function0 onClick;

    public final Modifier modifier;

    public ActionLambda(Function0 onClick, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Kind 0 selects SettingsRows.CardButton; every other value, not just 1, falls through to
        // FilterOption.FilterOptionRow.
        switch (this.kind) {
            case 0:
                SettingsRows.CardButton(this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                FilterOption.FilterOptionRow(this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
