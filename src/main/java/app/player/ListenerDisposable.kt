package app.player

import androidx.compose.runtime.DisposableEffectResult

/** What app.ui.SwitchLambda2 kind 21 returns after attaching a player view: on dispose the view model lets it go. */
class ListenerDisposable(private val viewModel: StreamPlayerViewModel, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        viewModel.attachPlayer(null)
    }
}
