// Hands on to app.addons.ui.AddonComposablesKt.AddonsScreen (project composable; the Java callers name the file
// class AddonComposablesKt, so AddonComposablesKt.kt needs @file:JvmName("AddonComposablesKt")), composer and masks
// unchanged, so decompiled-style Kotlin callers (app.nav.ComposableRouteLambda, app.nav.NavRouteContent) can pass them.
package app.addons.ui.bridge;

import androidx.compose.runtime.Composer;
import app.addons.ui.AddonComposablesKt;
import app.addons.ui.AddonInstallViewModel;
import app.addons.ui.HomeCatalogViewModel;
import kotlin.jvm.functions.Function0;

public final class AddonComposablesBridge {
    private AddonComposablesBridge() {
    }

    public static void AddonsScreen(AddonInstallViewModel viewModel, boolean embedded, Function0 onBackPress, Function0 onOpenCatalogOrder,
            Function0 onOpenCollections, Composer composer, int changed, int defaults) {
        AddonComposablesKt.AddonsScreen(viewModel, embedded, onBackPress, onOpenCatalogOrder, onOpenCollections, composer, changed,
                defaults);
    }

    // The catalog_order overload (app.nav.NavRouteContent index 27). The call site passes no default mask: a null
    // viewModel means the default one (hiltViewModel()), so bit 0 of $default is set for it.
    public static void AddonsScreen(HomeCatalogViewModel viewModel, Function0 onBackPress, Composer composer, int changed) {
        AddonComposablesKt.AddonsScreen(viewModel, onBackPress, composer, changed, viewModel == null ? 1 : 0);
    }
}
