package app.ui.detail;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.poster.PosterDialogsKt;

/**
 * Composable body that sends the same eight captured values to a list dialog chosen by kind: kinds 0
 * and 1 name the detail page's DetailListsScreen (DetailScreenKt), any other kind the poster list picker.
 */
public final class RecomposeScopeLambda implements Function2 {
    public final int kind;
    public final String label;
    public final List items;
    public final Map extras;
    public final boolean enabled;
    public final String subtitle;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function0 onConfirm;

    public RecomposeScopeLambda(String label, List items, Map extras, boolean enabled, String subtitle, Function1 onSelect, Function0 onDismiss, Function0 onConfirm, int flags, int kind) {
        this.kind = kind;
        this.label = label;
        this.items = items;
        this.extras = extras;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a androidx.compose.runtime.Composer and changedArg a Number, or the casts throw
        // ClassCastException before any call runs.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        switch (this.kind) {
            case 0:
                ((Number) changedArg).intValue();
                // Every branch passes the constant 1 as the last argument, so the caller's changed
                // value never reaches the target.
                DetailScreenKt.DetailListsScreen(label, items, extras, enabled, subtitle, onSelect, onDismiss, onConfirm, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((Number) changedArg).intValue();
                DetailScreenKt.DetailListsScreen(label, items, extras, enabled, subtitle, onSelect, onDismiss, onConfirm, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 lands here and opens the poster list picker.
            default:
                ((Number) changedArg).intValue();
                PosterDialogsKt.showListPickerDialog(label, items, extras, enabled, subtitle, onSelect, onDismiss, onConfirm, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
