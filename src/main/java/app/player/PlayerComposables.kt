package app.player

import androidx.compose.foundation.layout.bridge.BoxBridge
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Player parts drawn with an explicit composer (app.account.ScreenLambda kind 9). */
object PlayerComposables {
    /** A player panel for [state]; nothing in the code says what it shows, so it is an empty box. */
    fun Panel(state: PlayerPanelState, composer: Composer, changed: Int) {
        BoxBridge.Box(Modifier, composer, 0)
    }
}
