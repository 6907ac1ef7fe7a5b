// Hands on to androidx.compose.ui.res.StringResources_androidKt.stringResource(int, Object[], Composer, int) (a string
// resource with format arguments) for callers that hold an explicit composer and $changed.
package androidx.compose.ui.res.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class StringResourcesArgsBridge {
    private StringResourcesArgsBridge() {
    }

    public static String stringResource(int id, Object[] formatArgs, Composer composer, int changed) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, changed);
    }
}
