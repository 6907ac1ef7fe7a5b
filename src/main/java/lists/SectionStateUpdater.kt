package lists

import androidx.compose.runtime.MutableState
import app.ui.settings.CatalogCategory
import app.ui.settings.SectionTab

/**
 * The settings workspace's section update (SettingsWorkspaceContent builds it with kind 22): the
 * body of the pending app.ui.SwitchLambda kind 22, which takes the same three states. Re-picking
 * the current section changes nothing; a new one clears the content-focus flag before it is
 * stored, and the integrations open on their hub.
 */
class SectionStateUpdater(
    private val selectedSectionState: MutableState<Any?>,
    private val subPageState: MutableState<Any?>,
    private val contentFocusState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(section: Any?) {
        if (selectedSectionState.value != section) {
            if (section == CatalogCategory.INTEGRATION) subPageState.value = SectionTab.Hub
            contentFocusState.value = false
            selectedSectionState.value = section
        }
    }
}
