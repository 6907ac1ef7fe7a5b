package app.components

import androidx.compose.runtime.MutableState

/** The copy-settings panel's copy button: hands the picked profile's index and the credentials switch to [onCopy]. */
class CopySettingsConfirmAction(
    val selectedIndex: MutableState<Any?>,
    val onCopy: Function2<*, *, *>,
    val copyCredentials: MutableState<Any?>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val index = selectedIndex.value as Int? ?: return
        (onCopy as (Any?, Any?) -> Any?).invoke(index, copyCredentials.value)
    }
}
