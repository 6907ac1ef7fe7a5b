package app.ui.settings

/** The state SettingsSelectionAction kind 10 reads: the [canonicalUrl] it hands back. */
data class InstalledExcludesUiState(@JvmField val canonicalUrl: String? = null)
