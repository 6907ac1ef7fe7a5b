// Hands on to androidx.compose.ui.res.StringResources_androidKt.stringResource(int, Composer, int) (a plain string
// resource) with the composer and $changed unchanged; the Kotlin bridge stringResource(id, composer, changed) calls it.
package androidx.compose.ui.res.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class StringResourcesDirectBridge {
    private StringResourcesDirectBridge() {
    }

    public static String stringResource(int id, Composer composer, int changed) {
        return StringResources_androidKt.stringResource(id, composer, changed);
    }
}
