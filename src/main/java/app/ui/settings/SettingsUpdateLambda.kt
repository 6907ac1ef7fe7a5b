package app.ui.settings

import kotlinx.coroutines.CoroutineScope

/**
 * Stores a server launch toggle (LaunchToggleAction) in the home settings' layout store: [kind] 22
 * launch-on-start, any other (21) launch-on-login.
 */
class SettingsUpdateLambda(
    private val viewModel: HomeSettingsViewModel,
    private val enabled: Boolean,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = viewModel.layoutPreferences
        store.setBoolean(if (kind == 22) store.launchOnStartKey else store.launchOnLoginKey, enabled)
    }
}
