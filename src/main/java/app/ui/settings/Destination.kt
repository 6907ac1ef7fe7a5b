package app.ui.settings

import com.sysalin.tv.data.local.LayoutMode
import kotlinx.coroutines.CoroutineScope

/**
 * Worked out from its name and its one caller (LaunchDispatcher, selector 1, the only one used):
 * stores the player layout mode [value] under the player settings' layout mode key.
 */
class Destination(
    private val prefs: SettingsRoute2ViewModel,
    private val value: LayoutMode,
    selector: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        prefs.updatePlayerSetting(prefs.librarySettings.layoutModeKey, value.name)
    }
}
