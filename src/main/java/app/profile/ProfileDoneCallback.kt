package app.profile

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * The end of a profile settings save (app.ui.detail.MultiLambda kind 9 hands it to SaveProfileSettingsJob),
 * written from its use: told whether the settings were stored, it runs the screen's save callback, or its
 * cancel callback when they were not. [context] and [kind] are taken as the lambda passes them.
 */
class ProfileDoneCallback(
    @Suppress("unused") private val context: Context,
    private val onCancel: MutableState<Any?>,
    private val onSave: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(saved: Boolean) {
        ((if (saved) onSave else onCancel).value as Function0<*>?)?.invoke()
    }
}
