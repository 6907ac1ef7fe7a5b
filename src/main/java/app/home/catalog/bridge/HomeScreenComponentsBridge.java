// Hands on to app.home.catalog.HomeScreenComponents.CatalogRowSection (project composable, as DeferredScreenContent
// kind 2 calls it), composer and mask unchanged, so decompiled-style Kotlin callers (app.nav.NavRouteContent) can
// pass them.
package app.home.catalog.bridge;

import androidx.compose.runtime.Composer;
import app.home.HomeViewModel;
import app.home.catalog.HomeScreenComponents;
import app.search.SearchViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import ui.poster.PosterOptionsViewModel;

public final class HomeScreenComponentsBridge {
    private HomeScreenComponentsBridge() {
    }

    public static void CatalogRowSection(String catalogId, String addonId, String type, SearchViewModel searchViewModel,
            HomeViewModel homeViewModel, PosterOptionsViewModel posterOptionsViewModel, Function3 onNavigateToDetail,
            Function0 onBack, Composer composer, int changed) {
        HomeScreenComponents.CatalogRowSection(catalogId, addonId, type, searchViewModel, homeViewModel, posterOptionsViewModel,
                onNavigateToDetail, onBack, composer, changed);
    }
}
