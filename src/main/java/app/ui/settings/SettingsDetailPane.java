package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The settings workspace's detail pane (SettingsWorkspaceContent beside the rail, SettingsDetailContent
 * under the tabs): the selected section's page, drawn by SettingsDetailPaneContent from the section,
 * its open tab, the tab setter and the first entry's focus requester; the other values are handed in
 * only.
 */
public final class SettingsDetailPane {
    private SettingsDetailPane() {
    }

    public static void show(CatalogCategory section, boolean compactMode, boolean contentFocused, Map settingValues,
            SettingsActions actions, SectionTab subPage, Function1 setSubPage, FocusRequester headerFocusRequester,
            FocusRequester primaryFocusRequester, FocusRequester secondaryFocusRequester, FocusRequester tertiaryFocusRequester,
            FocusRequester footerFocusRequester, Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onTertiaryAction,
            Function0 onSectionChange, Function0 onExtraAction, Function0 onFinalAction, Composer composer, int changed) {
        SettingsWorkspacePartsKt.SettingsDetailPaneContent(section, subPage, setSubPage, headerFocusRequester, composer, 0);
    }
}
