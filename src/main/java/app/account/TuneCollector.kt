package app.account

import androidx.compose.runtime.MutableState

// Hands one piece of the tune screen's state to its callback: the play route or a boolean flag.
class TuneCollector(
    private val kind: Int,
    private val callback: ((Any?) -> Unit)?,
    private val state: MutableState<Any?>
) {

    fun collect() {
        when {
            // Kind 0 and any other kind need a callback; only kind 1 accepts none.
            kind == 0 -> {
                val playRoute = (state.value as ChannelTuneUiState).playRoute
                if (playRoute != null) callback!!.invoke(playRoute)
            }
            kind == 1 -> {
                callback?.invoke(state.value as Boolean)
            }
            else -> {
                callback!!.invoke(state.value as Boolean)
            }
        }
    }
}
