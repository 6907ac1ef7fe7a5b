package app.ui.detail

/** Holds the one callback TaskRunner's case 2 hands it; a new one replaces the last. */
class CallbackRegistry {
    private var callback: (() -> Unit)? = null

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }
}
