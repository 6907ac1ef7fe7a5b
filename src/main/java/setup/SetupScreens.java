package setup;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The channel_tune destination's screen holder (app.nav.NavRouteContent index 14): tunes the
 * route's channel and hands the route it resolved to onTuned, or leaves through onBack. No such
 * screen is in the sources yet, so the destination shows nothing.
 */
public final class SetupScreens {
    private SetupScreens() {
    }

    public static void SetupScreen(Function1 onTuned, Function0 onBack, Object viewModel, Composer composer, int changed) {
    }
}
