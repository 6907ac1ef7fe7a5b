package app.ui.detail

/**
 * TaskRunner's case 26 runs its function only while the gate is not disposed; ActionRunner's kind 5
 * runs one of two callbacks, by whether something is [pending], only while it is not disposed.
 */
class Gate {
    var isDisposed: Boolean = false

    /** What waits at the gate; null when nothing does. */
    var pending: Any? = null
}
