package app.ui.components.sheet

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The sheet a screen shows over its content ([state]); null while none is open. */
class SheetController {
    private val current = MutableStateFlow<Any?>(null)
    val state: StateFlow<Any?> = current.asStateFlow()

    /** Opens [sheet] in place of any sheet already open. */
    fun show(sheet: Any) {
        current.value = sheet
    }
}
