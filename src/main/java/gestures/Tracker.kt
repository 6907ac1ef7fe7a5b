package gestures

import androidx.compose.runtime.State

/** The tracker a [TrackedNode] reads: a numeric [state]. */
class Tracker(val state: State<*>)
