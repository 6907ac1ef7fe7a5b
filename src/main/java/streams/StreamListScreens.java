package streams;

import androidx.compose.runtime.Composer;
import app.ui.cast.CastScreenKt;
import app.ui.cast.EntityBrowseViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The tmdb_entity_browse destination's screen (app.nav.NavRouteContent index 11): the titles of one entity (a
 * company, network or collection), each opened through onOpen (item id, item type, addon base URL) and left through
 * onBack. Hands on to app.ui.cast.EntityBrowseScreen (its own view model when none is given), composer and mask
 * unchanged.
 */
public final class StreamListScreens {
    private StreamListScreens() {
    }

    public static void StreamListScreen(Object viewModel, Function0 onBack, Function3 onOpen, Composer composer, int changed) {
        CastScreenKt.EntityBrowseScreen((EntityBrowseViewModel) viewModel, onBack, onOpen, composer, changed, viewModel == null ? 1 : 0);
    }
}
