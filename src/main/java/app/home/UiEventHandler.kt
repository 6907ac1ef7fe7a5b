/*
 * Builds Compose callbacks that write into MutableState holders. One moves focus to the hero area,
 * one records a child's bounds relative to a container, and one feeds hex digits and backspace
 * from the key stream into a hex input value. Each returned lambda captures the states it is
 * given, so callers must pass the instances they read from.
 */
package app.home

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.layout.LayoutCoordinates
import com.sysalin.tv.domain.model.MetaPreview
import input.typeHexChar

fun <T> heroFocusHandler(
    focusedSection: MutableState<String>,
    focusedItem: MutableState<T?>,
): (MetaPreview) -> Unit = { _: MetaPreview ->
    focusedSection.value = "hero"
    focusedItem.value = null
}

fun boundsTracker(
    containerCoordinates: MutableState<LayoutCoordinates?>,
    bounds: MutableState<Rect?>,
): (LayoutCoordinates) -> Unit = { coordinates: LayoutCoordinates ->
    val container = containerCoordinates.value
    if (container != null) {
        // Passing false gives the unclipped box in the container's coordinates; while the
        // container is unknown, the previous bounds stay.
        bounds.value = container.localBoundingBoxOf(coordinates, false)
    }
}

fun hexKeyHandler(
    hexInputActive: MutableState<Boolean>,
    hexInputValue: MutableState<String>,
): (KeyEvent) -> Boolean = { event: KeyEvent ->
    var handled = false
    val keyEvent = event.nativeKeyEvent
    if (
        keyEvent.isCtrlPressed || keyEvent.isAltPressed || keyEvent.isMetaPressed
    ) {
        // Leave ctrl/alt/meta chords to the normal focus system instead of hijacking them
        // as hex input
    } else {
        // Keys with no printable character give a zero code, which matches no hex digit.
        val unicode =
            Character.toUpperCase(
                keyEvent.unicodeChar
                    .toChar(),
            )
        val isHexDigit = "0123456789ABCDEF".contains(unicode)
        val isBackspace = keyEvent.keyCode == AndroidKeyEvent.KEYCODE_DEL
        when {
            isHexDigit -> {
                // Typed only on key down; the matching key up is still consumed.
                if (keyEvent.action == AndroidKeyEvent.ACTION_DOWN) {
                    typeHexChar(unicode, hexInputActive, hexInputValue)
                }
                handled = true
            }
            isBackspace -> {
                if (keyEvent.action == AndroidKeyEvent.ACTION_DOWN) {
                    // While the active flag is set, backspace clears the whole value
                    hexInputValue.value = if (hexInputActive.value) "" else hexInputValue.value.dropLast(1)
                    hexInputActive.value = false
                }
                handled = true
            }
        }
    }
    handled
}
