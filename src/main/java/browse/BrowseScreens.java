package browse;

import androidx.compose.runtime.Composer;
import app.ui.cast.CastScreenKt;
import app.ui.cast.CastViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The cast_detail destination's screen (app.nav.NavRouteContent index 10): a person's page with the titles they
 * played in or made, each opened through onOpen (item id, item type, addon base URL) and left through onBack.
 * Hands on to app.ui.cast.CastScreen (its own view model when none is given), composer and mask unchanged.
 */
public final class BrowseScreens {
    private BrowseScreens() {
    }

    public static void BrowseScreen(Object viewModel, Function0 onBack, Function3 onOpen, Composer composer, int changed) {
        CastScreenKt.CastScreen((CastViewModel) viewModel, onBack, onOpen, composer, changed, viewModel == null ? 1 : 0);
    }
}
