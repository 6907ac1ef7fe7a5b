/*
 * Re-runs one of two SettingsRows card actions with the focus requester and modifier captured at
 * creation, so a recomposition scope can redraw that action by itself. The caller supplies the
 * composer, and each branch feeds its own fixed value to updateChangedFlags.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by two card actions; kind selects which one is re-invoked.
public final class ContentLambda implements Function2 {

    public final int kind;

    /**
     * Passed through unchanged, so the redrawn action keeps the same focus target.
     */
    public final FocusRequester focusRequester;

    public final Modifier modifier;

    public ContentLambda(FocusRequester focusRequester, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.focusRequester = focusRequester;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Kind 0 picks CardPrimaryAction; any other kind, negatives included, picks
        // CardSecondaryAction.
        switch (this.kind) {
            case 0:
                SettingsRows.CardPrimaryAction(this.focusRequester, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                SettingsRows.CardSecondaryAction(this.focusRequester, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
