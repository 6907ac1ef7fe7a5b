/*
 * Turns Compose key events into player actions. Left or right key-down requests a seek sized from
 * the native repeat count, and releasing either key reports the end of it. Up and down move focus
 * to the supplied requesters. The object is itself the handler function, and returning true
 * consumes the event.
 */
package app.player

import android.view.KeyEvent

/**
 * D-pad handling for the player: left/right seek while pressed and report their release,
 * up/down move focus to the given targets.
 */
internal class DpadKeyHandler2(
    private val onHorizontalRelease: () -> Unit,
    private val downTarget: androidx.compose.ui.focus.FocusRequester?,
    private val upTarget: androidx.compose.ui.focus.FocusRequester?,
    private val onUpFallback: (() -> Unit)?,
    private val onHorizontalSeek: (Int) -> Unit,
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    override operator fun invoke(event: androidx.compose.ui.input.key.KeyEvent): Boolean {
        val keyEvent = event.nativeKeyEvent
        // Releases are checked first, and only left and right releases are consumed.
        if (keyEvent.action == KeyEvent.ACTION_UP) {
            return when (keyEvent.keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    onHorizontalRelease()
                    true
                }
                else -> false
            }
        }
        // Actions other than down and up pass through unhandled.
        if (keyEvent.action != KeyEvent.ACTION_DOWN) return false

        return when (keyEvent.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // The repeat count is 0 on the first press and rises while the key is held, so the
                // step can change during a long press. The flag is false for left and true for
                // right.
                onHorizontalSeek(KeyRepeatUtil.seekStep(keyEvent.repeatCount, false))
                true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                onHorizontalSeek(KeyRepeatUtil.seekStep(keyEvent.repeatCount, true))
                true
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                // Up prefers moving focus. The fallback runs only when no up target was given, and
                // with neither the press is not consumed.
                val target = upTarget
                if (target != null) {
                    try {
                        target.requestFocus()
                    } catch (e: Exception) {
                        // the key press stays consumed even if focus cannot move
                    }
                    true
                } else if (onUpFallback != null) {
                    onUpFallback()
                    true
                } else {
                    false
                }
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // Down has no fallback, so without a target the event reaches other handlers.
                val target = downTarget
                if (target != null) {
                    try {
                        target.requestFocus()
                    } catch (e: Exception) {
                        // the key press stays consumed even if focus cannot move
                    }
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }
}
