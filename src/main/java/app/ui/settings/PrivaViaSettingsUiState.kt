package app.ui.settings

/**
 * Immutable snapshot of these settings: an enabled flag, API key and connection state, plus one
 * Boolean show flag per named source.
 */
data class PrivaViaSettingsUiState(
    val enabled: Boolean,
    val apiKey: String,
    val isConnected: Boolean,
    val showTrakt: Boolean,
    val showImdb: Boolean,
    val showTmdb: Boolean,
    val showLetterboxd: Boolean,
    val showTomatoes: Boolean,
    val showAudience: Boolean,
    val showMetacritic: Boolean,
    val showMal: Boolean
)
