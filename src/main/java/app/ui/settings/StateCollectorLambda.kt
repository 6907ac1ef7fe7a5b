package app.ui.settings

import com.sysalin.tv.data.local.SubtitleMode
import kotlinx.coroutines.CoroutineScope

/**
 * Worked out from its name and its one caller (LaunchDispatcher): stores a player setting chosen
 * from a list, by [selector]: 7 the catalog store ([value] a CatalogStore), 8 the source filter
 * mode (a SourceFilterMode), 9 (and any other) the subtitle mode (a SubtitleMode; subtitles count
 * as enabled for every mode but OFF), each under the player settings key that holds it.
 */
class StateCollectorLambda(
    private val selector: Int,
    private val prefs: SettingsRoute2ViewModel,
    private val value: Enum<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val store = prefs.librarySettings
        when (selector) {
            7 -> prefs.updatePlayerSetting(store.catalogStoreKey, value.name)
            8 -> prefs.updatePlayerSetting(store.sourceFilterModeKey, value.name)
            else -> {
                prefs.updatePlayerSetting(store.subtitleModeKey, value.name)
                prefs.updatePlayerSetting(store.subtitlesEnabledKey, value != SubtitleMode.OFF)
            }
        }
    }
}
