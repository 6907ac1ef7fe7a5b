@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textinput

import android.app.RemoteAction
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.catalog.CatalogRepository
import app.menu.MenuData
import app.nodes.SessionState
import app.nodes.SessionStates
import app.painter.PainterHolder
import app.profile.EmptyState
import app.profile.ProfileViewModel
import app.sizing.PositionedState
import app.ui.account.DefaultCreationArgs
import app.ui.account.PlaybackHolder
import app.ui.account.SwitchProfileAction
import com.google.accompanist.drawablepainter.DrawablePainter
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Chooses the value by kind. owner is cast to the type each kind expects, so an owner of the wrong
 * type throws ClassCastException.
 */
class ActionSupplier(
    val owner: Any,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return RemoteActions.wrap(owner as RemoteAction)
            1 -> {
                val state = owner as PositionedState
                val size = state.sizeState
                // Both packed floats are NaN: the value is unspecified.
                return if (size.value.a == 9205357640488583168L || androidx.compose.ui.geometry.Size(size.value.a).isEmpty()) {
                    null
                } else {
                    state.resolver.resolve(size.value.a)
                }
            }
            2 -> {
                val state = owner as SessionState
                // A session without v_3 gets MenuData.EMPTY instead of built data.
                return if (state.v_3) SessionStates.buildData(state) else MenuData.EMPTY
            }
            3 -> return ((owner as DefaultCreationArgs).view as View).context.getSystemService("input_method") as InputMethodManager
            // false means the connection is not for a full editor.
            4 -> return BaseInputConnection((owner as PlaybackHolder).view, false)
            5 -> return androidx.compose.runtime.mutableStateOf(
                (owner as CatalogRepository).config.discoveryUrl?.x0("/.well-known/sysalin") ?: "",
            )
            6 -> return PainterHolder(owner as DrawablePainter)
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
