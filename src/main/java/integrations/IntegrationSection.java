package integrations;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import app.ui.settings.CatalogCategory;
import app.ui.settings.SettingsWorkspacePartsKt;
import kotlin.jvm.functions.Function0;

/**
 * The integrations section's content, for SettingsComposeLambda mode 9 (called with its composer): the settings
 * workspace's integrations hub (SettingsDetailPaneContent), its open tab from the state, its tab setter from the
 * actions, the first entry taking the focus requester. onClick is handed in only.
 */
public final class IntegrationSection {
    private IntegrationSection() {
    }

    public static void content(IntegrationState state, IntegrationActions actions, Function0 onClick, FocusRequester focusRequester,
            Composer composer, int changed) {
        SettingsWorkspacePartsKt.SettingsDetailPaneContent(CatalogCategory.INTEGRATION, state.getSubPage(), actions.getSetSubPage(),
                focusRequester, composer, 0);
    }
}
