package app.ui.settings;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The settings workspace's list edge hints (SettingsWorkspaceContent calls them with its composer):
 * forRow under the tab row, forColumn beside the rail, both drawn by ListEdgeHint.
 */
public final class ListEdgeHints {
    private ListEdgeHints() {
    }

    public static void forRow(LazyListState state, Modifier modifier, Composer composer, int changed) {
        SettingsWorkspacePartsKt.ListEdgeHint(state, false, modifier, composer, 0);
    }

    public static void forColumn(LazyListState state, Modifier modifier, Composer composer, int changed) {
        SettingsWorkspacePartsKt.ListEdgeHint(state, true, modifier, composer, 0);
    }
}
