/*
 * Re-runs either SettingsRows.CardActionRow or SettingsSections.SettingsSectionAction with the
 * captured click handler and focus requester, so a recomposition scope can redraw that single
 * action. Unlike ActionLambda and ContentLambda, it stores the caller's change flags and reuses
 * them on each restart.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by two composables; kind selects which one is re-invoked.
public final class ScopedContentLambda implements Function2 {

    public final int kind;

    public final Function0 onClick;

    public final FocusRequester focusRequester;

    /**
     * Flags from the original call; the lowest bit is set before reuse, which Compose treats as a
     * forced recomposition.
     */
    public final int changed;

    public ScopedContentLambda(Function0 onClick, FocusRequester focusRequester, int changed, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.focusRequester = focusRequester;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Kind 0 draws CardActionRow and any other value draws SettingsSectionAction, with the
        // same flag handling in both branches.
        switch (this.kind) {
            case 0:
                ((Number) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SettingsRows.CardActionRow(this.onClick, this.focusRequester, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                ((Number) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SettingsSections.SettingsSectionAction(this.onClick, this.focusRequester, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
