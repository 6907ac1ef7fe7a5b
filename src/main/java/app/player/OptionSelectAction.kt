package app.player

import androidx.compose.runtime.MutableState
import com.sysalin.tv.domain.model.Subtitle

/**
 * Handles picking an option: stores the option id in the selection states,
 * sets the option state to OPTION, forwards the payload to [onSelect]
 * (an Int for kind 0, a Subtitle otherwise) and then calls
 * setVisible(visible, true).
 */
class OptionSelectAction(
    val onSelect: (Any) -> Unit,
    val selectedOptionId: MutableState<String?>,
    val selectionsMap: MutableState<Map<String, String?>>,
    val selectionKey: MutableState<String>,
    val lastOptionId: MutableState<String?>,
    val pendingOptionId: MutableState<String?>,
    val optionState: MutableState<OptionId>,
    val visible: MutableState<Boolean>,
    val kind: Int,
) : (String, Any) -> Unit {
    override fun invoke(optionId: String, arg: Any) {
        when (kind) {
            0 -> {
                // The cast runs before any state is written, so a payload of the wrong type throws
                // ClassCastException and leaves every state unchanged.
                val index = arg as Int
                selectedOptionId.value = optionId
                // Adding the pair replaces any earlier entry for the current key and assigns a new
                // map, so observers of the state see the change.
                selectionsMap.value = selectionsMap.value + mapOf(selectionKey.value to optionId)
                lastOptionId.value = optionId
                pendingOptionId.value = optionId
                optionState.value = OptionId.OPTION
                // All states are set before onSelect runs, so the callback already sees the new
                // selection.
                onSelect(index)
                setVisible(visible, true)
            }
            else -> {
                val subtitleOption = arg as Subtitle
                selectedOptionId.value = optionId
                selectionsMap.value = selectionsMap.value + mapOf(selectionKey.value to optionId)
                lastOptionId.value = optionId
                pendingOptionId.value = optionId
                optionState.value = OptionId.OPTION
                onSelect(subtitleOption)
                setVisible(visible, true)
            }
        }
    }
}
