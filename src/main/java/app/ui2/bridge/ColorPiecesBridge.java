// Hands on to app.ui2's colour/progress composables (AlertDialogKt.ColorFill, CatalogRowUi.Progress) for the
// composer-in-the-middle callers DispatchModifierAction and FloatParamContent reach (composer and mask unchanged).
package app.ui2.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui2.AlertDialogKt;
import app.ui2.CatalogRowUi;

public final class ColorPiecesBridge {
    private ColorPiecesBridge() {
    }

    public static void ColorFill(Modifier modifier, long color, Composer composer, int changed) {
        AlertDialogKt.ColorFill(modifier, color, composer, changed);
    }

    public static void Progress(int kind, float fraction, long color, Modifier modifier, Composer composer, int changed) {
        CatalogRowUi.Progress(kind, fraction, color, modifier, composer, changed);
    }
}
