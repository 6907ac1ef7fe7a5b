package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The collection folder destination's screen holder (app.nav.ComposableRouteSimpleLambda kind 0,
 * route folder_detail/{collectionId}/{folderId}): the folder's items, an item opening its detail
 * through onItemClick (id, type, addon base URL) and the screen left through onBack. No such screen
 * is in the sources yet, so the destination shows nothing.
 */
public final class SettingsComponents {
    private SettingsComponents() {
    }

    public static void SettingsPage(Object viewModel, Function3 onItemClick, Function0 onBack, Composer composer, int changed) {
    }
}
