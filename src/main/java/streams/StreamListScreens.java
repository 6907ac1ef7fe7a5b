package streams;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The tmdb_entity_browse destination's screen holder (app.nav.NavRouteContent index 11): the
 * titles of one entity (a company, network or collection), each opened through onOpen (item id,
 * item type, addon base URL) and left through onBack. No such screen is in the sources yet, so the
 * destination shows nothing.
 */
public final class StreamListScreens {
    private StreamListScreens() {
    }

    public static void StreamListScreen(Object viewModel, Function0 onBack, Function3 onOpen, Composer composer, int changed) {
    }
}
