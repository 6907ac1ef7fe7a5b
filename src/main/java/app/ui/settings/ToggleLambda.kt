package app.ui.settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.CoroutineScope

/**
 * Worked out from its name and its one caller (LaunchDispatcher's last two setters): writes the
 * on/off [value] to the player settings of [prefs] under the key [selector] (0 or 1) picks. No
 * file names those settings, so each key is named after its selector.
 */
class ToggleLambda(
    private val prefs: SettingsRoute2ViewModel,
    private val value: Boolean,
    private val selector: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        prefs.updatePlayerSetting(booleanPreferencesKey("player_switch_$selector"), value)
    }
}
