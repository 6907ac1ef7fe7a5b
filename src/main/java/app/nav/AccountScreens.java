package app.nav;

import androidx.compose.runtime.Composer;
import app.ui.CollectionViewModel;
import app.ui.CollectionsScreensKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The collections destination's screen (NavRouteContent index 28): the list of collections, one opened in the
 * editor through onOpen (its id, null for a new one), left through onBack. Hands on to app.ui.CollectionsScreen
 * (its own view model when none is given), composer and mask unchanged.
 */
public final class AccountScreens {
    private AccountScreens() {
    }

    public static void AccountLoginScreen(Object viewModel, Function1 onOpen, Function0 onBack, Composer composer, int changed) {
        CollectionsScreensKt.CollectionsScreen((CollectionViewModel) viewModel, onOpen, onBack, composer, changed, viewModel == null ? 1 : 0);
    }
}
