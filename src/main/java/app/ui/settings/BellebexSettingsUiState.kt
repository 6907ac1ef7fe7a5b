package app.ui.settings

import com.sysalin.tv.domain.model.BellebexStreamPreferences

/**
 * What the bellebex settings screen shows: the active profile's stream preferences, whether they
 * are still loading, and a message to toast (null when there is none).
 */
data class BellebexSettingsUiState(
    val streamPreferences: BellebexStreamPreferences = BellebexStreamPreferences(),
    val isLoading: Boolean = true,
    val statusMessage: String? = null,
)
