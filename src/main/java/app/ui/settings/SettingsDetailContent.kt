package app.ui.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.coroutines.StateSetter

/**
 * The settings workspace's detail under the tabs (SettingsWorkspaceContent's AnimatedContent body):
 * the section the transition shows, in the detail pane, with the open tab and its setter read from
 * [subPageState] and the content focus from [contentFocusState].
 */
class SettingsDetailContent(
    private val compactMode: Boolean,
    private val settingValues: Map<Any?, Any?>,
    private val actions: SettingsActions,
    private val headerFocusRequester: FocusRequester,
    private val primaryFocusRequester: FocusRequester,
    private val secondaryFocusRequester: FocusRequester,
    private val tertiaryFocusRequester: FocusRequester,
    private val footerFocusRequester: FocusRequester,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val onTertiaryAction: () -> Unit,
    private val onSectionChange: () -> Unit,
    private val onExtraAction: () -> Unit,
    private val onFinalAction: () -> Unit,
    private val contentFocusState: MutableState<Any?>,
    private val subPageState: MutableState<Any?>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, section: Any?, composer: Any?, changed: Any?): Any? {
        SettingsDetailPane.show(section as CatalogCategory?, compactMode, contentFocusState.value as Boolean, settingValues, actions,
            subPageState.value as SectionTab?, StateSetter(subPageState, 26), headerFocusRequester, primaryFocusRequester,
            secondaryFocusRequester, tertiaryFocusRequester, footerFocusRequester, onPrimaryAction, onSecondaryAction, onTertiaryAction,
            onSectionChange, onExtraAction, onFinalAction, composer as Composer, 0)
        return Unit
    }
}
