package app.sync

import kotlinx.coroutines.flow.MutableStateFlow

/** The profile pin entry's input (PinResetAction kind 0 clears it when the entry is dismissed). */
object InputFocusHelper {
    /** Empties [input]. */
    @JvmStatic
    fun clear(input: MutableStateFlow<String>) {
        input.value = ""
    }
}
