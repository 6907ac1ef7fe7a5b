package app.ui.settings

import androidx.compose.runtime.MutableState

/**
 * Click action that flips the Boolean held by [state], e.g. to open a dialog. Every [kind] does
 * the same; a state holding anything but true (the home layout page's shared focused-row state holds
 * a row key) becomes true.
 */
class ToggleCallback(
    val state: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val flag = state as MutableState<Any?>
        flag.value = flag.value != true
    }
}
