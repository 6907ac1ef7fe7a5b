package app.hero;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/**
 * The plugins destination's screen holder (app.nav.ComposableRouteSimpleLambda kind 1): the
 * plugin list, left through onBack. No such screen is in the sources yet, so the destination
 * shows nothing.
 */
public final class HeroImageCatalog {
    private HeroImageCatalog() {
    }

    public static void CatalogScreen(Object viewModel, Function0 onBack, Composer composer, int changed) {
    }
}
