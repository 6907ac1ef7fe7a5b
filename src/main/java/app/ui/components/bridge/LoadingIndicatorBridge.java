// Hands on to app.ui.components.LoadingIndicatorKt.LoadingIndicator (project composable) for decompiled-style Kotlin
// callers that hold an explicit composer (app.ui.SearchScreenContent's import progress); the colour word they pass
// is not used, the indicator takes the theme's accent.
package app.ui.components.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.components.LoadingIndicatorKt;

public final class LoadingIndicatorBridge {
    private LoadingIndicatorBridge() {
    }

    public static void LoadingIndicator(Modifier modifier, long color, Composer composer, int changed, int defaults) {
        LoadingIndicatorKt.LoadingIndicator(modifier, composer, changed & 14, modifier == null ? 1 : 0);
    }
}
