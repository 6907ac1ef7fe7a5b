/*
 * Forwards a value to one SettingsViewModel setter chosen by actionKind and then updates a shared
 * MutableState. Each setter is launched in the given scope, so invoke returns before the setter
 * runs. The state write happens immediately after the launch, not after the setter completes. Some
 * kinds write false, and others write BellebexActionState.currentCount(state) plus one.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ActionDispatcher(
    private val scope: CoroutineScope,
    private val owner: SettingsViewModel,
    private val state: MutableState<Any>,
    private val actionKind: Int,
) : (Any?) -> Unit {
    // Kinds 0-3 reset the flag to false; the others increment the counter.
    override fun invoke(value: Any?) {
        // actionKind is fixed at construction, so each instance always takes the same branch.
        when (actionKind) {
            0 -> {
                scope.launch { owner.handleSettings(value as String) }
                state.value = false
            }
            1 -> {
                // A null option skips the view-model call, but the state is still reset.
                val optionId = value as String?
                if (optionId != null) {
                    scope.launch { owner.handleListsMdb(optionId) }
                }
                state.value = false
            }
            2 -> {
                scope.launch { owner.setPeeringState(value as Int) }
                state.value = false
            }
            3 -> {
                scope.launch { owner.setUseGlobalResolveStatisticsIcons(value as Int) }
                state.value = false
            }
            4 -> {
                scope.launch { owner.setPeeringFlavor(value as Int) }
                state.value = BellebexActionState.currentCount(state) + 1
            }
            5 -> {
                scope.launch { owner.setIsTraktAutoSyncOnStartupEnabled(value as Boolean) }
                state.value = BellebexActionState.currentCount(state) + 1
            }
            6 -> {
                scope.launch { owner.setIsPlexCast(value as Boolean) }
                state.value = BellebexActionState.currentCount(state) + 1
            }
            7 -> {
                scope.launch { owner.setEmbeddedDownloadsVisibility(value as Boolean) }
                state.value = BellebexActionState.currentCount(state) + 1
            }
            8 -> {
                scope.launch { owner.setServerAddress(value as Boolean) }
                state.value = BellebexActionState.currentCount(state) + 1
            }
            9 -> {
                val showIfDirectUrlExists = value as Boolean
                scope.launch { owner.setServerEnabled(showIfDirectUrlExists) }
                // Unlike the other counting kinds, a false value leaves the state untouched.
                if (showIfDirectUrlExists) {
                    state.value = BellebexActionState.currentCount(state) + 1
                }
            }
            10 -> {
                scope.launch { owner.setUseCdnServer(value as Boolean) }
                state.value = BellebexActionState.currentCount(state) + 1
            }
            11 -> {
                scope.launch { owner.setCastDevicePreference(value as Int) }
                state.value = BellebexActionState.currentCount(state) + 1
            }
            else -> {
                scope.launch { owner.setVodTypeStatus(value as Int) }
                state.value = BellebexActionState.currentCount(state) + 1
            }
        }
    }
}
