package browse;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The cast_detail destination's screen holder (app.nav.NavRouteContent index 10): a person's page
 * with the titles they played in or made, each opened through onOpen (item id, item type, addon
 * base URL) and left through onBack. No such screen is in the sources yet, so the destination
 * shows nothing.
 */
public final class BrowseScreens {
    private BrowseScreens() {
    }

    public static void BrowseScreen(Object viewModel, Function0 onBack, Function3 onOpen, Composer composer, int changed) {
    }
}
