package app.ui.common

import androidx.compose.runtime.MutableState

/**
 * A card's click. When the press was already taken as a long press (the flag LongPressKeyHandler
 * sets), the click is dropped and the flag cleared; otherwise [onClick] runs. [kind] is the
 * caller's slot (15).
 */
class ClickAction(
    private val onClick: () -> Unit,
    private val longPressed: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (longPressed.value == true) {
            longPressed.value = false
            return
        }
        onClick()
    }
}
