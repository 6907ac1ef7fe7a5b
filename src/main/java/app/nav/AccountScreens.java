package app.nav;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The collections destination's screen holder (NavRouteContent index 28): the list of collections,
 * one opened in the editor through onOpen (its id, null for a new one), left through onBack. No
 * such screen is in the sources yet, so the destination shows nothing.
 */
public final class AccountScreens {
    private AccountScreens() {
    }

    public static void AccountLoginScreen(Object viewModel, Function1 onOpen, Function0 onBack, Composer composer, int changed) {
    }
}
