package selection

import androidx.compose.runtime.MutableState

/** The last [SelectionEvent] and the [source] a committed item goes to (DebugLog kind 2). */
class SelectionController(val selection: MutableState<SelectionEvent?>, val source: SelectionSource)
