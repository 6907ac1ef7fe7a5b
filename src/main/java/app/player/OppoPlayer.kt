package app.player

/**
 * Slide offsets of the section switch (ReorderComponent kind 2), given the full width. Kind 14 is
 * where the entering content starts and kind 15 where the leaving content goes: moving forward
 * the new content comes in from the end and the old one leaves at the start; [forward] false
 * mirrors both.
 */
class OppoPlayer(private val forward: Boolean, private val kind: Int) : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = when (kind) {
        14 -> if (forward) fullWidth else -fullWidth
        else -> if (forward) -fullWidth else fullWidth
    }
}
