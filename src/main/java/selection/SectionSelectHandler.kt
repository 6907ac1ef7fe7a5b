package selection

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.ui.SwitchLambda

/**
 * Worked out from its caller (app.ui.settings.SettingsWorkspaceContent, the settings workspace's tab
 * and rail entries): picking a section that is not the selected one keeps the selected one as the
 * previous, selects it on its first page through the workspace's section update (the first commit's [SwitchLambda] kind 22:
 * the integrations on their hub), counts the selection and runs [onSectionChange]; picking the selected section
 * again moves into its content ([onSectionOpen]).
 */
class SectionSelectHandler(
    private val onSectionChange: () -> Unit,
    private val onSectionOpen: () -> Unit,
    private val contentFocusState: MutableState<Any?>,
    private val subPageState: MutableState<Any?>,
    private val selectedSectionState: MutableState<Any?>,
    private val previousSectionState: MutableState<Any?>,
    private val selectionVersion: MutableLongState,
) : (Any?) -> Unit {
    private val updateSection = SwitchLambda(selectedSectionState, subPageState, contentFocusState, 22)

    override fun invoke(section: Any?) {
        if (selectedSectionState.value == section) {
            contentFocusState.value = true
            onSectionOpen()
            return
        }
        previousSectionState.value = selectedSectionState.value
        updateSection(section)
        selectionVersion.longValue = selectionVersion.longValue + 1L
        onSectionChange()
    }
}
