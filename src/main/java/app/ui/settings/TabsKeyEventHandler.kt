package app.ui.settings

import android.view.KeyEvent as NativeKeyEvent
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent

/**
 * The settings workspace's tab row keys (SettingsWorkspaceContent, top tabs, seen before the tabs):
 * D-pad down moves into the selected section's content, which is marked as focused; focus itself
 * moves as the tabs hand it on (the key is not consumed).
 */
class TabsKeyEventHandler(
    private val updateSection: (Any?) -> Unit,
    private val itemFocusIndexState: MutableLongState,
    private val pendingFocusState: MutableState<Any?>,
    private val restoreFocusState: MutableState<Any?>,
    private val scrollTargetState: MutableState<Any?>,
    private val contentFocusState: MutableState<Any?>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val native = event.nativeKeyEvent
        if (native.action == NativeKeyEvent.ACTION_DOWN && native.keyCode == NativeKeyEvent.KEYCODE_DPAD_DOWN) {
            contentFocusState.value = true
        }
        return false
    }
}
