package app.ui.detail

/** TaskRunner's case 26 runs its function only while the gate is not disposed. */
class Gate {
    var isDisposed: Boolean = false
}
