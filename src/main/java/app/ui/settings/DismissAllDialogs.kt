package app.ui.settings

import androidx.compose.runtime.MutableState

/** Closes every dialog whose visibility flag is passed, by setting each flag to false. */
fun dismissAllDialogs(vararg dialogs: MutableState<Boolean>) {
    dialogs.forEach { it.value = false }
}
