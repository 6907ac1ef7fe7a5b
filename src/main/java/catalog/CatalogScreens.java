package catalog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The startup choice destinations' screen holder (app.nav.NavRouteContent): the experience mode
 * choice (index 3, experience_mode_selection), which reports the chosen mode through onSelect, and
 * the layout choice (index 15, layout_selection), left through onDone; drawn by StartupChoices.kt over the first
 * commit's ModeLaunchAction and ActionRunner (mode 8).
 */
public final class CatalogScreens {
    private CatalogScreens() {
    }

    public static void CatalogPickerScreen(Function1 onSelect, Object viewModel, Composer composer, int changed) {
        StartupChoicesKt.ExperienceModeChoice(onSelect, (app.home.catalog.HomeModeViewModel) viewModel, composer, changed);
    }

    public static void CatalogSettingsScreen(Object viewModel, Function0 onDone, Composer composer, int changed) {
        StartupChoicesKt.LayoutChoice((app.ui.settings.HomeLayoutViewModel) viewModel, onDone, composer, changed);
    }
}
