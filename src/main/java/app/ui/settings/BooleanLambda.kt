package app.ui.settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.CoroutineScope

/**
 * Worked out from its name and its one caller (LaunchDispatcher, which launches it with a player
 * setting's new on/off value): writes [value] to the player settings of [prefs] under the key
 * [selector] picks. No file names those settings, so each key is named after its selector.
 */
class BooleanLambda(
    private val prefs: SettingsRoute2ViewModel,
    private val value: Boolean,
    private val selector: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        prefs.updatePlayerSetting(booleanPreferencesKey("player_toggle_$selector"), value)
    }
}
