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

    /** Hands on to CollectionEditorComponentsKt.EditorTexts for its composer-first callers (CollectionEditorField/Row). */
    public static void EditorTexts(String text1, String text2, String text3, String text4, kotlin.jvm.functions.Function1 onChange,
            Composer composer, int changed) {
        CollectionEditorComponentsKt.EditorTexts(text1, text2, text3, text4, onChange, composer, changed);
    }
}
