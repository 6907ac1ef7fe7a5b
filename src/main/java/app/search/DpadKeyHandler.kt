/*
 * Routes key events to callbacks and returns whether each one was consumed. Center, or Down when
 * isDownEnabled, runs onCenter; other Down presses run onDown only when downEnabled; Enter keys
 * run onEnter; Right, or Left when reversed, moves focus to swipeAction. Callbacks fire only on
 * ACTION_DOWN, but the matching ACTION_UP is still consumed.
 */
package app.search

import android.view.KeyEvent
import androidx.compose.ui.focus.FocusRequester

class DpadKeyHandler(
    private val isDownEnabled: Boolean,
    private val feedback: androidx.compose.ui.platform.SoftwareKeyboardController?,
    private val onCenter: () -> Unit,
    private val onEnter: () -> Unit,
    private val downEnabled: Boolean,
    private val onDown: () -> Unit,
    private val reversed: Boolean,
    private val swipeAction: FocusRequester?,
) : (Any?) -> Any? {
    override fun invoke(
        p1: Any?,
    ): Any? {
        val event = (p1 as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
        when {
            // && binds tighter than ||, so Down joins this branch only when isDownEnabled is true.
            event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                    event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && isDownEnabled -> {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    feedback?.hide()
                    onCenter()
                }
                return true
            }
            event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN -> {
                // When downEnabled is false, the when ends and false is returned, so the key is
                // not consumed.
                if (downEnabled) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        feedback?.hide()
                        onDown()
                    }
                    return true
                }
            }
            event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER -> {
                if (event.action == KeyEvent.ACTION_DOWN) onEnter()
                return true
            }
            // The target key is chosen on each call: DPAD_LEFT when reversed, otherwise
            // DPAD_RIGHT.
            event.keyCode == if (reversed) KeyEvent.KEYCODE_DPAD_LEFT else KeyEvent.KEYCODE_DPAD_RIGHT -> {
                val action = swipeAction ?: return false
                if (event.action == KeyEvent.ACTION_DOWN) {
                    feedback?.hide()
                    // runCatching swallows any exception thrown by requestFocus.
                    runCatching { action.requestFocus() }
                }
                return true
            }
        }
        return false
    }
}
