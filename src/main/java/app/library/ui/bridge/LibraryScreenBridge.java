// Hands on to app.library.ui.LibraryScreenKt.LibraryScreenContent (project composable), composer and masks
// unchanged, so the decompiled-style Kotlin holder app.library.ui.LibraryScreen can pass them.
package app.library.ui.bridge;

import androidx.compose.runtime.Composer;
import app.library.ui.LibraryScreenKt;
import app.library.ui.LibraryViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class LibraryScreenBridge {
    private LibraryScreenBridge() {
    }

    public static void LibraryScreenContent(LibraryViewModel viewModel, boolean focusDisabled, Function3 onNavigateToDetail,
            Function0 onBackPress, Composer composer, int changed, int defaults) {
        LibraryScreenKt.LibraryScreenContent(viewModel, focusDisabled, onNavigateToDetail, onBackPress, composer, changed, defaults);
    }
}
