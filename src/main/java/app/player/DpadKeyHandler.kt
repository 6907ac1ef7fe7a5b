package app.player

import android.view.KeyEvent
import androidx.compose.ui.focus.FocusRequester

// D-pad handler for an item in a row. With a callback, left and right
// report the neighbouring index, wrapping around the row. With focus
// requesters, left and right move focus to the neighbouring item, up
// moves it to the given target and down is consumed without moving.
class DpadKeyHandler private constructor(
    private val mode: Int,
    private val items: List<*>,
    private val index: Int,
    private val target: Any?,
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    constructor(items: List<*>, index: Int, target: (Int) -> Unit) :
        this(0, items, index, target)

    constructor(neighbour: List<FocusRequester?>, index: Int, target: FocusRequester?) :
        this(1, neighbour, index, target)

    /**
     * The target is stored as Any?, so each mode casts it back to its own type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: androidx.compose.ui.input.key.KeyEvent): Boolean {
        if (mode == 0) {
            val ev = event.nativeKeyEvent
            val direction = when (ev.keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> -1
                KeyEvent.KEYCODE_DPAD_RIGHT -> 1
                else -> return false
            }
            // Adding items.size first keeps the result non-negative: index 0 moving left in a row
            // of 5 gives (−1 + 5) % 5 = 4. An empty list makes the modulo throw.
            if (ev.action == KeyEvent.ACTION_DOWN) {
                // Wrapping keeps the marker inside the row at either end.
                (target as (Int) -> Unit)(((index + direction) + items.size) % items.size)
            }
            // Left and right are consumed on both key down and key up, but only key down reports.
            return true
        }
        val ev = event.nativeKeyEvent
        val neighbour = when (ev.keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> items.getOrNull(index + 1) as FocusRequester?
            KeyEvent.KEYCODE_DPAD_LEFT -> items.getOrNull(index - 1) as FocusRequester?
            KeyEvent.KEYCODE_DPAD_UP -> target as FocusRequester?
            KeyEvent.KEYCODE_DPAD_DOWN -> null
            else -> return false
        }
        // getOrNull returns null at the row edges, so the key is consumed without any call.
        if (ev.action == KeyEvent.ACTION_DOWN && neighbour != null) {
            // A failed focus request is ignored.
            runCatching { neighbour.requestFocus() }
        }
        return true
    }
}
