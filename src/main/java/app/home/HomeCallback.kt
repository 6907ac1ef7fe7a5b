/*
 * Serves as a one-argument callback whose behaviour is chosen by kind. Depending on kind, target
 * holds a ContentItem handler, a timestamp array, a bitmap, a graphics layer, a focus manager, an
 * HTTP call or a focus state. The key-event cases return a Boolean that tells whether the event is
 * consumed, and the other cases return Unit.
 */
package app.home

import android.graphics.Bitmap
import android.view.KeyEvent
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import okhttp3.Call
import androidx.compose.ui.graphics.layer.drawLayer

class HomeCallback(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val contentItem = p1 as ContentItem
            @Suppress("UNCHECKED_CAST")
            val block = target as (ContentItem) -> Unit
            block(contentItem)
            Unit
        }

        1 -> {
            val event = (p1 as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
            // Drops held-key repeats that arrive less than 80 ms apart.
            if (event.action == 0 && event.repeatCount > 0) {
                val now = System.currentTimeMillis()
                val last = target as LongArray
                // last[0] holds the time of the last repeat that was let through: with last[0] at
                // 1000, a repeat at 1050 is consumed, while one at 1090 passes and stores 1090.
                if (now - last[0] < 80L) {
                    true
                } else {
                    last[0] = now
                    false
                }
            } else {
                false
            }
        }

        2 -> {
            val drawScope = p1 as DrawScope
            drawScope.drawImage((target as Bitmap).asImageBitmap())
            Unit
        }

        3 -> {
            val drawScope = p1 as DrawScope
            drawScope.drawLayer(target as GraphicsLayer)
            Unit
        }

        4 -> {
            val keyEvent = (p1 as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
            val router = target as FocusManager
            // Only key-down is handled; up and down move focus and return whether the move
            // succeeded, and any other key is not consumed.
            if (keyEvent.action != 0) {
                false
            } else {
                when (keyEvent.keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> router.moveFocus(FocusDirection.Up)
                    KeyEvent.KEYCODE_DPAD_DOWN -> router.moveFocus(FocusDirection.Down)
                    else -> false
                }
            }
        }

        5 -> {
            // The failure value is ignored, and the call is cancelled whether or not it is null.
            p1 as Throwable?
            (target as Call).cancel()
            Unit
        }

        else -> {
            // This is true only for a key-down DPAD_RIGHT while focus is within the target (its
            // focus state is not Inactive).
            val keyEvent = (p1 as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
            (target as FocusState).hasFocus &&
                keyEvent.action == 0 &&
                keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
        }
    }
}
