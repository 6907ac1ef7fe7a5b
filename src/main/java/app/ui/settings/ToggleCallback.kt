package app.ui.settings

import androidx.compose.runtime.MutableState

/**
 * Click action that flips the Boolean held by [state], e.g. to open a dialog. Every [kind] does
 * the same; the state must hold a non-null Boolean.
 */
class ToggleCallback(
    val state: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val flag = state as MutableState<Boolean>
        flag.value = !flag.value
    }
}
