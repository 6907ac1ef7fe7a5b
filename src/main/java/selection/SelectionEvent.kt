package selection

/** A picked [item]; [shouldApply] when it is to be committed (DebugLog kind 2). */
data class SelectionEvent(val shouldApply: Boolean, val item: Any?)
