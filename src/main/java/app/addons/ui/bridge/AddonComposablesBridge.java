// Hands on to app.addons.ui.AddonComposablesKt.AddonsScreen (project composable; the Java callers name the file
// class AddonComposablesKt, so AddonComposablesKt.kt needs @file:JvmName("AddonComposablesKt")), composer and masks
// unchanged, so decompiled-style Kotlin callers (app.nav.ComposableRouteLambda) can pass them.
package app.addons.ui.bridge;

import androidx.compose.runtime.Composer;
import app.addons.ui.AddonComposablesKt;
import app.addons.ui.AddonInstallViewModel;
import kotlin.jvm.functions.Function0;

public final class AddonComposablesBridge {
    private AddonComposablesBridge() {
    }

    public static void AddonsScreen(AddonInstallViewModel viewModel, boolean embedded, Function0 onBackPress, Function0 onOpenCatalogOrder,
            Function0 onOpenCollections, Composer composer, int changed, int defaults) {
        AddonComposablesKt.AddonsScreen(viewModel, embedded, onBackPress, onOpenCatalogOrder, onOpenCollections, composer, changed,
                defaults);
    }
}
