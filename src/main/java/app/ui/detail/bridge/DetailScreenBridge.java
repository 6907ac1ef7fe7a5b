// Hands on to the composable app.ui.detail.DetailScreenKt.DetailScreen with the composer, the $changed word and the
// $default mask unchanged (the second $changed word 0), for decompiled-style Kotlin callers (app.search.RouteContentLambda).
package app.ui.detail.bridge;

import androidx.compose.runtime.Composer;
import app.ui.detail.DetailScreenKt;
import app.ui.detail.DetailViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Holds only a static method, so Java-shaped call sites reach the Kotlin composable through a
 * plain static call.
 */
public final class DetailScreenBridge {
    /**
     * The private constructor keeps it from being instantiated.
     */
    private DetailScreenBridge() {
    }

    /**
     * The order must match DetailScreenKt.DetailScreen exactly; the sixteen leading arguments, the
     * composer, changed and defaults pass through untouched.
     */
    public static void DetailScreen(DetailViewModel viewModel, Integer initialSeason, Integer initialEpisode, int initialFocusIndex,
            String returnBackdropUrl, boolean playOnLoad, boolean preferSourceSelection, Function0 onBackPress, Function0 onContentReady,
            Function3 onNavigateToPerson, Function4 onNavigateToCatalog, Function3 onNavigateToDetail, Function3 onNavigateToCollection,
            Function14 onPlayClick, Function14 onSelectSourceClick, Function14 onPlayFromStartClick, Composer composer, int changed, int defaults) {
        // A second changed word of 0 marks the later parameters' stability as unknown, so the
        // composable compares them itself instead of skipping on trust.
        DetailScreenKt.DetailScreen(viewModel, initialSeason, initialEpisode, initialFocusIndex, returnBackdropUrl, playOnLoad,
                preferSourceSelection, onBackPress, onContentReady, onNavigateToPerson, onNavigateToCatalog, onNavigateToDetail,
                onNavigateToCollection, onPlayClick, onSelectSourceClick, onPlayFromStartClick, composer, changed, 0, defaults);
    }
}
