package player

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.player.PlayerViewModel
import app.player.SetAudioDelayEvent
import app.ui.theme.LocalAppColors

/** Which of the audio sync controls has focus. */
enum class SyncControlFocus { RESET, SYNC_LINE, SLIDER }

/** Kinds 0 and 1: the audio sync one step (50 ms) earlier or later, the sync line keeping focus. */
class SyncAdjustAction(val viewModel: PlayerViewModel, val syncFocus: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        val delay = viewModel.uiState.value.audioDelayMs + if (kind == 0) -50 else 50
        viewModel.emit(SetAudioDelayEvent(delay))
        syncFocus.value = SyncControlFocus.SYNC_LINE
    }
}

/**
 * The audio sync panel (the detail ScreenContentLambda kind 3): the offset, a reset control that takes [resetFocus],
 * and the slider (taking [sliderFocus]) whose LEFT and RIGHT step the offset; each control reports its focus.
 */
object SyncControls {
    @JvmStatic
    fun panel(syncOffset: Int, resetFocused: Boolean, syncLineFocused: Boolean, sliderFocused: Boolean, onDecrease: Function0<Unit>,
        onIncrease: Function0<Unit>, resetFocus: FocusRequester, sliderFocus: FocusRequester, onResetFocused: Function0<Unit>,
        onSliderFocused: Function0<Unit>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val colors = LocalAppColors.current
            Column(Modifier.padding(16.dp)) {
                Row {
                    Surface(onClick = {}, modifier = Modifier.focusRequester(resetFocus).onFocusChanged { if (it.isFocused) onResetFocused() }) {
                        Text("0 ms", Modifier.padding(8.dp), color = colors.textPrimary)
                    }
                    Surface(onClick = {}, modifier = Modifier.focusRequester(sliderFocus).onFocusChanged { if (it.isFocused) onSliderFocused() }
                        .onKeyEvent { event: KeyEvent ->
                            if (event.type != KeyEventType.KeyDown) false
                            else when (event.key) {
                                Key.DirectionLeft -> { onDecrease(); true }
                                Key.DirectionRight -> { onIncrease(); true }
                                else -> false
                            }
                        }) {
                        Text("$syncOffset ms", Modifier.padding(8.dp), color = colors.textPrimary)
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }
}

/** Kind 5: a text field's keys, ENTER (down) running the submit it captures. */
class KeyCallback(val kind: Int, val onSubmit: Function0<Unit>) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.type != KeyEventType.KeyDown || (event.key != Key.Enter && event.key != Key.NumPadEnter)) return false
        onSubmit()
        return true
    }
}
