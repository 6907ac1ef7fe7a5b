package app.ui.settings

import app.bellebex.BellebexProvider
import com.sysalin.tv.domain.model.BellebexStreamPreferences

/**
 * The Bellebex settings list's state: the provider streams are resolved with (null when none is
 * set), whether resolving is switched on, whether the cloud library is shown, the stream
 * preferences and how many streams are prepared. No store is named for it; it is held in memory.
 */
data class BellebexSettingsState(
    val selectedProvider: BellebexProvider? = null,
    val enabled: Boolean = false,
    val cloudLibraryEnabled: Boolean = false,
    val streamSettings: BellebexStreamPreferences = BellebexStreamPreferences(),
    val prepareCount: Int = 1,
) {
    fun provider(): BellebexProvider? = selectedProvider

    fun isEnabled(): Boolean = enabled

    /** The cloud library needs resolving switched on with a provider set. */
    fun isCloudLibraryAvailable(): Boolean = enabled && selectedProvider != null
}
