package app.ui.common

import android.view.ViewConfiguration
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A card's key handler for long presses of the select key: holding it for the long-press timeout
 * sets [longPressed] and runs [onLongPress]; the key-up that ends such a press is consumed (and the
 * flag cleared), so the card's click does not follow. A shorter press passes through to the click.
 * [kind] is the caller's slot (2).
 */
class LongPressKeyHandler(
    private val onLongPress: () -> Unit,
    private val scope: CoroutineScope,
    private val longPressed: MutableState<Any?>,
    private val kind: Int,
) : (KeyEvent) -> Boolean {
    private var pressJob: Job? = null

    override fun invoke(event: KeyEvent): Boolean {
        if (event.key != Key.DirectionCenter && event.key != Key.Enter && event.key != Key.NumPadEnter) {
            return false
        }
        return when (event.type) {
            KeyEventType.KeyDown -> {
                if (event.nativeKeyEvent.repeatCount == 0) {
                    longPressed.value = false
                    pressJob?.cancel()
                    pressJob = scope.launch {
                        delay(ViewConfiguration.getLongPressTimeout().toLong())
                        longPressed.value = true
                        onLongPress()
                    }
                }
                longPressed.value == true
            }
            KeyEventType.KeyUp -> {
                pressJob?.cancel()
                pressJob = null
                if (longPressed.value == true) {
                    longPressed.value = false
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }
}
