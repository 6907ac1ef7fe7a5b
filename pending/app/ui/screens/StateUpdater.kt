package app.ui.screens

import app.player.SeekMode
import g1.k1_2
import kotlinx.coroutines.CoroutineScope

// Writes a fixed value into the target state; kind selects which value.
class StateUpdater(
    val target: k1_2,
    val kind: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any kind outside 0..2, negatives included, writes true; the scope is never used.
        when (kind) {
            0 -> target.setValue(null)
            1 -> target.setValue(false)
            2 -> target.setValue(SeekMode.SLIDER)
            else -> target.setValue(true)
        }
    }
}
