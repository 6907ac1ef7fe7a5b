package app.ui.screens

import app.player.SeekMode
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Writes a fixed value into the target state; kind selects which value.
class StateUpdater(
    val target: MutableState<Any?>,
    val kind: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any kind outside 0..2, negatives included, writes true; the scope is never used.
        when (kind) {
            0 -> target.value = null
            1 -> target.value = false
            2 -> target.value = SeekMode.SLIDER
            else -> target.value = true
        }
    }
}
