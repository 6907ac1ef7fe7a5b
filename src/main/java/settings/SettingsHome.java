package settings;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/**
 * The about destination's screen holder (app.nav.NavRouteContent index 25): opens the supporters
 * and the licences pages and goes back, in that order. It shows the first commit's about page
 * (app.ui.settings.showAboutDialog): its link button (labelled with the licences and attributions) opens the
 * licences page; its update button checks the release source again through the activity's UpdateViewModel (the
 * one StartupContent's banner shows); the supporters route is in no graph, so it is not handed on.
 */
public final class SettingsHome {
    private SettingsHome() {
    }

    public static void SettingsHomeScreen(Function0 onSupporters, Function0 onLicenses, Function0 onBack, Composer composer, int changed) {
        update.UpdateViewModel updates = new androidx.lifecycle.ViewModelProvider((androidx.lifecycle.ViewModelStoreOwner)
            composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext())).get(update.UpdateViewModel.class);
        app.ui.settings.SettingsScreensKt.showAboutDialog(onLicenses, () -> { updates.checkForUpdates(true); return kotlin.Unit.INSTANCE; }, onBack, composer, changed);
    }
}
