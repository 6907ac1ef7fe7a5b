package app.ui.settings

import android.view.KeyEvent as NativeKeyEvent
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent

/**
 * The settings workspace's rail keys (SettingsWorkspaceContent, side rail, seen before the rail):
 * D-pad toward the detail pane (right, or left when [isRtl]) moves into the selected section's
 * content, which is marked as focused; focus itself moves on (the key is not consumed).
 */
class RailKeyEventHandler(
    private val isRtl: Boolean,
    private val itemFocusIndexState: MutableLongState,
    private val pendingFocusState: MutableState<Any?>,
    private val restoreFocusState: MutableState<Any?>,
    private val contentFocusState: MutableState<Any?>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val native = event.nativeKeyEvent
        val towardDetail = if (isRtl) NativeKeyEvent.KEYCODE_DPAD_LEFT else NativeKeyEvent.KEYCODE_DPAD_RIGHT
        if (native.action == NativeKeyEvent.ACTION_DOWN && native.keyCode == towardDetail) {
            contentFocusState.value = true
        }
        return false
    }
}
