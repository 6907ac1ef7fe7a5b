package app.library.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A button's label (RowScope content): the text of one string resource. The lists panel
 * (ListsSection) takes its Edit, Delete, Share, Move, Copy and Export labels from ContentKt, which
 * builds one of these per label.
 */
public final class ButtonLabelContent implements Function3 {
    public final int labelRes;

    public ButtonLabelContent(int labelRes) {
        this.labelRes = labelRes;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The row scope is not read, so only the forced-recompose bit decides skipping.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            String label = StringResources_androidKt.stringResource(this.labelRes, composer, 0);
            androidx.compose.material3.bridge.TextBridge.Text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
