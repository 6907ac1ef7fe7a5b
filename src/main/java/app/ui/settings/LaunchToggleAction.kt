/*
 * Toggles one of two launch settings by reading the current ServerUiState at click time and
 * launching an update coroutine in the view model's scope. The coroutine body is a
 * SettingsUpdateLambda, and its code, 22 or 21, selects the setting.
 */
package app.ui.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

// Flips the launch-on-start (kind 0) or launch-on-login setting.
class LaunchToggleAction(val settingsViewModel: HomeSettingsViewModel, val uiState: MutableState<*>, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        // z holds the new value, the negation of the current one: it stays true unless the setting
        // is already on.
        var z = true
        when (kind) {
            0 -> {
                if ((uiState.value as ServerUiState).settings.launchOnStart) {
                    z = false
                }
                settingsViewModel.viewModelScope.launch(block = SettingsUpdateLambda(settingsViewModel, z, null, 22) as suspend CoroutineScope.() -> Unit)
            }
            else -> {
                if ((uiState.value as ServerUiState).settings.launchOnLogin) {
                    z = false
                }
                settingsViewModel.viewModelScope.launch(block = SettingsUpdateLambda(settingsViewModel, z, null, 21) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
