package app.ui.input

import android.view.KeyEvent
import android.view.ViewConfiguration

/**
 * Routes a long press of a key to a callback: while a key that [isKey] accepts is held past the
 * long-press timeout (its auto-repeated key-downs), the callback runs once and the rest of that press,
 * its release included, is consumed. A shorter press is not consumed, so the key's click still follows.
 */
class KeyRouter {
    private var downTime = 0L
    private var fired = false

    /** Returns true when the event belongs to a long press (and so is consumed). */
    fun handle(event: KeyEvent, isKey: (Int) -> Any?, onLongPress: () -> Any?): Boolean {
        if (isKey(event.keyCode) != true) return false
        return when (event.action) {
            KeyEvent.ACTION_DOWN -> {
                if (event.repeatCount == 0) {
                    downTime = event.eventTime
                    fired = false
                    false
                } else if (fired) {
                    true
                } else if (event.eventTime - downTime >= ViewConfiguration.getLongPressTimeout()) {
                    fired = true
                    onLongPress()
                    true
                } else {
                    false
                }
            }
            KeyEvent.ACTION_UP -> {
                val wasLong = fired
                fired = false
                wasLong
            }
            else -> false
        }
    }

    /** The same routing as [handle]. */
    fun route(event: KeyEvent, isKey: (Int) -> Any?, onLongPress: () -> Any?): Boolean = handle(event, isKey, onLongPress)
}
