// Hands on to app.home.HomeRouteContentKt.HomeRouteContent (project composable), composer and mask unchanged, so the
// decompiled-style home route holder app.home.EpisodeRecord can pass them.
package app.home.bridge;

import androidx.compose.runtime.Composer;
import app.home.HomeRouteContentKt;
import app.home.HomeViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds a single static method and no state, so it can be called without any instance.
 */
public final class HomeRouteContentBridge {
    /**
     * Private and empty, so no instance is ever made.
     */
    private HomeRouteContentBridge() {
    }

    /**
     * The callback parameters are raw function types, so the argument types of each click handler
     * are not checked at this call.
     */
    public static void HomeRouteContent(HomeViewModel viewModel, Function3 onNavigateToDetail, Function1 onContinueWatchingClick,
            Function1 onContinueWatchingDetails, Function1 onContinueWatchingStartOver, Function3 onNavigateToCatalogSeeAll,
            Function2 onCollectionFolderClick, Composer composer, int changed) {
        // The changed value is the caller's mask of which arguments changed, so it stays valid
        // only while the arguments keep this order.
        HomeRouteContentKt.HomeRouteContent(viewModel, onNavigateToDetail, onContinueWatchingClick, onContinueWatchingDetails,
                onContinueWatchingStartOver, onNavigateToCatalogSeeAll, onCollectionFolderClick, composer, changed);
    }
}
