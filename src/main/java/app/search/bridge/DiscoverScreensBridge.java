// Hands on to app.search.DiscoverScreens.DiscoverScreen (project composable), composer and masks unchanged, so
// decompiled-style Kotlin callers (app.nav.ComposableRouteLambda) can pass them.
package app.search.bridge;

import androidx.compose.runtime.Composer;
import app.search.DiscoverScreens;
import app.search.SearchViewModel;
import kotlin.jvm.functions.Function3;

public final class DiscoverScreensBridge {
    private DiscoverScreensBridge() {
    }

    public static void DiscoverScreen(SearchViewModel viewModel, boolean enabled, Function3 onNavigateToDetail, Composer composer,
            int changed, int defaults) {
        DiscoverScreens.DiscoverScreen(viewModel, enabled, onNavigateToDetail, composer, changed, defaults);
    }
}
