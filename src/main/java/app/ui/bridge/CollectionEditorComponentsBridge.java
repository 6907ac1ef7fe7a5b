// Hands on to app.ui.CollectionEditorComponentsKt.CollectionsEditorScreen (project composable, as ActionCallback
// calls it; the defaults word marks a view model left to the screen), composer and masks unchanged, so
// decompiled-style Kotlin callers (app.nav.NavRouteContent) can pass them.
package app.ui.bridge;

import androidx.compose.runtime.Composer;
import app.ui.CollectionEditorComponentsKt;
import app.ui.CollectionsEditorViewModel;
import kotlin.jvm.functions.Function0;

public final class CollectionEditorComponentsBridge {
    private CollectionEditorComponentsBridge() {
    }

    public static void CollectionsEditorScreen(CollectionsEditorViewModel viewModel, Function0 onBack, Composer composer,
            int changed, int defaults) {
        CollectionEditorComponentsKt.CollectionsEditorScreen(viewModel, onBack, composer, changed, defaults);
    }
}
