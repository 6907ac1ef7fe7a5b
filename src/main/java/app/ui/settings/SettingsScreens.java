package app.ui.settings;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/**
 * Screen holder of the settings pages the graph opens by route (app.nav.NavRouteContent), each
 * left through onBack: layout_settings (GeneralSettingsScreen), trakt (PlayerSettingsScreen),
 * tmdb_settings (SubtitleSettingsScreen), theme_settings (AppearanceSettingsScreen),
 * playback_settings (AdvancedSettingsScreen) and licenses_attributions (AboutScreen). The pages are
 * in SettingsRoutes.kt, assembled from the first commit's rows for them: the layout, TMDB, theme,
 * playback and licences pages, and the trakt page's tracking rows (TrackingSectionsBuilder, in TrackingRoute).
 */
public final class SettingsScreens {
    private SettingsScreens() {
    }

    public static void GeneralSettingsScreen(Object viewModel, Function0 onBack, Composer composer, int changed) {
        SettingsRoutesKt.LayoutSettingsRoute(composer, 0);
    }

    public static void PlayerSettingsScreen(Object viewModel, Object accountViewModel, Object listsViewModel, Object syncViewModel,
            Function0 onBack, Composer composer, int changed) {
        SettingsRoutesKt.TrackingRoute(composer, 0);
    }

    public static void SubtitleSettingsScreen(Object viewModel, Function0 onBack, Composer composer, int changed) {
        SettingsRoutesKt.TmdbSettingsRoute(composer, 0);
    }

    public static void AppearanceSettingsScreen(Object viewModel, Function0 onBack, Composer composer, int changed) {
        SettingsRoutesKt.ThemeSettingsRoute(composer, 0);
    }

    public static void AdvancedSettingsScreen(Object viewModel, Function0 onBack, Composer composer, int changed) {
        SettingsRoutesKt.PlaybackSettingsRoute(composer, 0);
    }

    public static void AboutScreen(Function0 onBack, Composer composer, int changed) {
        SettingsRoutesKt.LicensesRoute(composer, 0);
    }
}
