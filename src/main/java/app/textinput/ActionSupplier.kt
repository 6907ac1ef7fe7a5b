@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textinput

import android.app.RemoteAction
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode
import androidx.compose.foundation.text.contextmenu.modifier.collectTextContextMenuData
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.foundation.text.input.internal.bridge.inputMethodManagerView
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import app.profile.EmptyState
import app.profile.ProfileViewModel
import app.setup.ServerCheckState
import app.ui.account.SwitchProfileAction
import com.google.accompanist.drawablepainter.DrawablePainter
import com.google.accompanist.drawablepainter.bridge.drawablePainterCallback
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Chooses the value by kind. owner is cast to the type each kind expects, so an owner of the wrong
 * type throws ClassCastException. Kinds 0 to 4 and 6 are library lambdas' bodies (compose's text classification
 * action, shader span, toolbar data, input method manager and input connection; accompanist's drawable callback);
 * kind 5 is the custom-server address field's first text, kind 7 a profile switch.
 */
class ActionSupplier(
    val owner: Any,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                TextClassificationHelperApi28.sendPendingIntent((owner as RemoteAction).actionIntent)
                return Unit
            }
            1 -> {
                val state = owner as ShaderBrushSpan
                val size = state.size
                return if (size.isUnspecified || size.isEmpty()) {
                    null
                } else {
                    state.shaderBrush.createShader(size)
                }
            }
            2 -> {
                val state = owner as TextContextMenuToolbarHandlerNode
                // A detached node gets TextContextMenuData.Empty instead of built data.
                return if (state.isAttached) state.collectTextContextMenuData() else TextContextMenuData.Empty
            }
            3 -> return inputMethodManagerView(owner as InputMethodManagerImpl).context.getSystemService("input_method") as InputMethodManager
            // false means the connection is not for a full editor.
            4 -> return BaseInputConnection((owner as LegacyTextInputMethodRequest).view, false)
            5 -> return androidx.compose.runtime.mutableStateOf(
                (owner as ServerCheckState).activeServer.discoveryUrl?.removeSuffix("/.well-known/sysalin") ?: "",
            )
            6 -> return drawablePainterCallback(owner as DrawablePainter)
            else -> {
                val vm = owner as ProfileViewModel
                // EmptyState is set before the switch is launched, so observers see it while the
                // switch runs.
                vm.uiState.value = EmptyState
                vm.viewModelScope.launch(block = SwitchProfileAction(13, vm, null))
                return Unit
            }
        }
    }
}
