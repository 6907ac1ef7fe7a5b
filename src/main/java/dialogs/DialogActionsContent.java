package dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.res.StringResources_androidKt;
import app.ui.settings.SettingsScreensKt;
import com.richflix.tv.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Merged dialog button content (RowScope content). Kind 12 (DebugDialogContentLambda's button row): a
 * dismiss button that runs onDismiss; textState is carried but no button reads it. No other kind
 * has a caller.
 */
public final class DialogActionsContent implements Function3 {
    public final MutableState textState;
    public final Function0 onDismiss;
    public final int kind;

    public DialogActionsContent(MutableState textState, Function0 onDismiss, int kind) {
        this.textState = textState;
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The row scope is not read, so only the forced-recompose bit decides skipping.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            String label = StringResources_androidKt.stringResource(R.string.dialog_button_dismiss, composer, 0);
            SettingsScreensKt.ActionButton(label, this.onDismiss, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
