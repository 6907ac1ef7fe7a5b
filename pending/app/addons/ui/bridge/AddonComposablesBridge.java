// Hands on to AddonsScreen of app/addons/ui/AddonComposablesKt.kt (project composable; its file class is
// AddonComposablesKtKt), composer and masks unchanged, so decompiled-style Kotlin callers
// (app.nav.ComposableRouteLambda) can pass them.
package app.addons.ui.bridge;

import androidx.compose.runtime.Composer;
import app.addons.ui.AddonComposablesKtKt;
import app.addons.ui.AddonsViewModel;
import kotlin.jvm.functions.Function0;

public final class AddonComposablesBridge {
    private AddonComposablesBridge() {
    }

    public static void AddonsScreen(AddonsViewModel viewModel, boolean embedded, Function0 onBackPress, Function0 onOpenCatalogOrder,
            Function0 onOpenCollections, Composer composer, int changed, int defaults) {
        AddonComposablesKtKt.AddonsScreen(viewModel, embedded, onBackPress, onOpenCatalogOrder, onOpenCollections, composer, changed,
                defaults);
    }
}
