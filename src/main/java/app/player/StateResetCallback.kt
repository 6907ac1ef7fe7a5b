/*
 * Callback whose behaviour depends on the constructor that built it. The first constructor handles
 * focus changes. The second fixes actionId to 2 and handles a Boolean by storing a visible list
 * item's offset. Both share trackId and selectedIndex, while source holds either the focused flag
 * or the LazyListState.
 */
package app.player

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.foundation.lazy.LazyListState

class StateResetCallback : (Any?) -> Unit {
    private val trackId: Int
    private val selectedIndex: MutableState<Int?>
    private val source: Any?
    private val actionId: Int

    /**
     * In invoke, only actionId 0 and 1 take the focus branch.
     */
    constructor(trackId: Int, selectedIndex: MutableState<Int?>, focused: MutableState<Boolean>, actionId: Int) {
        this.actionId = actionId
        this.trackId = trackId
        this.selectedIndex = selectedIndex
        this.source = focused
    }

    constructor(agentProvider: LazyListState, trackId: Int, selectedIndex: MutableState<Int?>) {
        this.trackId = trackId
        this.selectedIndex = selectedIndex
        this.source = agentProvider
        this.actionId = 2
    }

    override fun invoke(value: Any?) {
        when (actionId) {
            0, 1 -> {
                val focused = source as MutableState<Boolean>
                // Only gaining focus has an effect: the selection is updated with trackId and the
                // focused flag is then cleared, and losing focus does nothing.
                if ((value as FocusState).isFocused) {
                    KeyRepeatUtil.updateSelection(selectedIndex, trackId)
                    focused.value = false
                }
            }
            else -> {
                val holder = source as LazyListState
                // A false value leaves selectedIndex unchanged.
                if (value as Boolean) {
                    // Only items that are laid out on screen are searched. If trackId is off
                    // screen, selectedIndex becomes null; if the item sits at offset 240, the
                    // stored value is 240.
                    val item = holder.layoutInfo.visibleItemsInfo.firstOrNull { it.index == trackId }
                    selectedIndex.value = item?.offset
                }
            }
        }
    }
}
