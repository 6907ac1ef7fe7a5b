package app.ui.detail

/** Holds the one two-argument callback TaskRunner's case 3 hands it; a new one replaces the last. */
class Dispatcher2 {
    private var callback: ((Any?, Any?) -> Unit)? = null

    fun setCallback(callback: (Any?, Any?) -> Unit) {
        this.callback = callback
    }
}
