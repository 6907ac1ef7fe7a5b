package app.profile

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * The end of a profile settings save (app.ui.detail.MultiLambda kind 9 hands it to SaveProfileSettingsJob),
 * written from its use: told whether the settings were stored, it runs the screen's save callback, or its
 * cancel callback when they were not. Kind 0 ends the account switch app.ui.StateActionLambda kind 4 launches
 * with the profile action and the PIN prompt it holds: as no line shows more, both are cleared.
 * [context] is taken as the lambdas pass it.
 */
class ProfileDoneCallback(
    @Suppress("unused") private val context: Context,
    private val onCancel: MutableState<*>,
    private val onSave: MutableState<*>,
    private val kind: Int,
) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(saved: Boolean) {
        if (kind == 0) {
            (onCancel as MutableState<Any?>).value = null
            (onSave as MutableState<Any?>).value = null
            return
        }
        ((if (saved) onSave else onCancel).value as Function0<*>?)?.invoke()
    }
}
