package app.ui.settings

import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.CoroutineScope

/**
 * Worked out from its name and its one caller (LaunchDispatcher, which launches it with a player
 * setting's new number): writes [value] to the player settings of [prefs] under the key
 * [selector] picks. No file names those settings, so each key is named after its selector.
 */
class IntLambda(
    private val prefs: SettingsRoute2ViewModel,
    private val value: Int,
    private val selector: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        prefs.updatePlayerSetting(intPreferencesKey("player_value_$selector"), value)
    }
}
