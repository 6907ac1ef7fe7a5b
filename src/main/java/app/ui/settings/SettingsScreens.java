package app.ui.settings;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/**
 * Screen holder of the settings pages the graph opens by route (app.nav.NavRouteContent), each
 * left through onBack: layout_settings (GeneralSettingsScreen), trakt (PlayerSettingsScreen),
 * tmdb_settings (SubtitleSettingsScreen), theme_settings (AppearanceSettingsScreen),
 * playback_settings (AdvancedSettingsScreen) and licenses_attributions (AboutScreen). The composables
 * of SettingsScreens.kt (its facade is SettingsScreensKt) are parts of pages; of these pages only
 * playback_settings has its page there (PlaybackSettings, through SettingsRoutesKt); the others
 * are in no source yet, so those destinations show nothing.
 */
public final class SettingsScreens {
    private SettingsScreens() {
    }

    public static void GeneralSettingsScreen(Object viewModel, Function0 onBack, Composer composer, int changed) {
    }

    public static void PlayerSettingsScreen(Object viewModel, Object accountViewModel, Object listsViewModel, Object syncViewModel,
            Function0 onBack, Composer composer, int changed) {
    }

    public static void SubtitleSettingsScreen(Object viewModel, Function0 onBack, Composer composer, int changed) {
    }

    public static void AppearanceSettingsScreen(Object viewModel, Function0 onBack, Composer composer, int changed) {
    }

    public static void AdvancedSettingsScreen(Object viewModel, Function0 onBack, Composer composer, int changed) {
        SettingsRoutesKt.PlaybackSettingsRoute(composer, 0);
    }

    public static void AboutScreen(Function0 onBack, Composer composer, int changed) {
    }
}
