package settings;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/**
 * The about destination's screen holder (app.nav.NavRouteContent index 25): opens the supporters
 * and the licences pages and goes back, in that order. No such screen is in the sources yet, so
 * the destination shows nothing.
 */
public final class SettingsHome {
    private SettingsHome() {
    }

    public static void SettingsHomeScreen(Function0 onSupporters, Function0 onLicenses, Function0 onBack, Composer composer, int changed) {
    }
}
