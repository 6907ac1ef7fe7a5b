// Hands on to app.autoplay.StreamScreensKt.StreamSelectionScreen (project composable), composer and masks
// unchanged, so decompiled-style Kotlin callers (app.nav.NavRouteContent) can pass them.
package app.autoplay.bridge;

import androidx.compose.runtime.Composer;
import app.autoplay.StreamScreensKt;
import app.autoplay.StreamsViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a call to the stream selection screen's composable, passing every argument in order,
 * including the Composer and the changed and defaults masks, so callers that hold these as plain
 * values can invoke it; the class keeps no state.
 */
public final class StreamScreensBridge {
    private StreamScreensBridge() {
    }

    /**
     * Arguments are forwarded by position, so this order must match the composable's parameter
     * order exactly.
     */
    public static void StreamSelectionScreen(StreamsViewModel viewModel, boolean showStreamDetails, boolean autoReturnOnStart,
            Function0 onAutoPlayCancelled, Function0 onBackPress, Function1 onStreamSelected, Function1 onAutoPlayResolved,
            Function0 onStreamsLoaded, Composer composer, int changed, int defaults) {
        // The masks pass untouched, so the composable's skip and default handling sees the
        // caller's values.
        StreamScreensKt.StreamSelectionScreen(viewModel, showStreamDetails, autoReturnOnStart, onAutoPlayCancelled, onBackPress,
                onStreamSelected, onAutoPlayResolved, onStreamsLoaded, composer, changed, defaults);
    }
}
