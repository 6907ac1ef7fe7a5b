package app.ui.detail

import androidx.compose.runtime.MutableState

/**
 * A key router's long-press callback (kind 0, FocusKeyHandler): shows the options
 * ([visibleState] true) and hands [index] to [onShow], as the menu key does.
 */
class EpisodeRecord(
    private val onShow: Function1<Any?, Any?>,
    private val index: Int,
    private val visibleState: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
        onShow(index)
    }
}
