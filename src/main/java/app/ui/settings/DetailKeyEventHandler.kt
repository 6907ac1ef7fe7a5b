package app.ui.settings

import android.view.KeyEvent as NativeKeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.KeyEvent

/**
 * The settings workspace's detail pane keys beside the rail (SettingsWorkspaceContent, seen after
 * the pane's rows): D-pad toward the rail (left, or right when [isRtl]) that no row took leaves the
 * content for the rail.
 */
class DetailKeyEventHandler(
    private val isRtl: Boolean,
    private val focusManager: FocusManager,
    private val onRegionFocused: (CatalogCategory) -> Unit,
    private val category: CatalogCategory,
    private val contentFocusState: MutableState<Any?>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val native = event.nativeKeyEvent
        val towardRail = if (isRtl) NativeKeyEvent.KEYCODE_DPAD_RIGHT else NativeKeyEvent.KEYCODE_DPAD_LEFT
        if (native.action != NativeKeyEvent.ACTION_DOWN || native.keyCode != towardRail) return false
        contentFocusState.value = false
        focusManager.moveFocus(if (isRtl) FocusDirection.Right else FocusDirection.Left)
        return true
    }
}
