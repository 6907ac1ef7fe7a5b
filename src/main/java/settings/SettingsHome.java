package settings;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/**
 * The about destination's screen holder (app.nav.NavRouteContent index 25): opens the supporters
 * and the licences pages and goes back, in that order. It shows the first commit's about page
 * (app.ui.settings.showAboutDialog), whose two actions are handed these two routes in the same order.
 */
public final class SettingsHome {
    private SettingsHome() {
    }

    public static void SettingsHomeScreen(Function0 onSupporters, Function0 onLicenses, Function0 onBack, Composer composer, int changed) {
        app.ui.settings.SettingsScreensKt.showAboutDialog(onSupporters, onLicenses, onBack, composer, changed);
    }
}
