package gestures

import androidx.compose.ui.Modifier

/** A node that keeps the last value read from its [tracker]'s state (DeferredTask kind 4 refreshes it). */
class TrackedNode : Modifier.Node() {
    var tracker: Tracker? = null
    var lastValue: Long = 0L
}
