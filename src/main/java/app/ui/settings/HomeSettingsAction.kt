/*
 * Names every request the home settings section can send to HomeSettingsViewModel.handleAction,
 * which turns each one into a single write to LayoutPreferenceDataStore. The interface is sealed,
 * so that handler's when covers every case with no else branch, and a new action will not compile
 * until it is mapped there.
 */
package app.ui.settings

/** What the home settings section asks its view model to do; each toggle carries the new value. */
sealed interface HomeSettingsAction {
    data class ToggleExpandPosterEnabled(val enabled: Boolean) : HomeSettingsAction
    data class ToggleAutoplayTrailerEnabled(val enabled: Boolean) : HomeSettingsAction
    data class ToggleAutoplayTrailerMuted(val muted: Boolean) : HomeSettingsAction
    data class ToggleModernLandscapePostersEnabled(val enabled: Boolean) : HomeSettingsAction
    data class ToggleModernShowHeroBackdrop(val enabled: Boolean) : HomeSettingsAction
    /**
     * Writes the classic focus gradient key, the value read back as classicFocusGradientEnabled.
     */
    data class ToggleClassicLandscapePostersGradientEnabled(val enabled: Boolean) : HomeSettingsAction
    /**
     * Carries the key to drop, not a new value: the handler reads the saved hero keys once and
     * stores them without this key, and an unknown key leaves the list unchanged.
     */
    data class RemoveHeroCatalog(val catalogKey: String) : HomeSettingsAction
    data class ToggleSidebarCollapsedByDefault(val collapsed: Boolean) : HomeSettingsAction
    data class ToggleModernSidebarEnabled(val enabled: Boolean) : HomeSettingsAction
    data class ToggleModernSidebarBlurEnabled(val enabled: Boolean) : HomeSettingsAction
    data class ToggleHeroSectionEnabled(val enabled: Boolean) : HomeSettingsAction
    data class TogglePosterLabelsEnabled(val enabled: Boolean) : HomeSettingsAction
    data class ToggleCatalogAddonNameEnabled(val enabled: Boolean) : HomeSettingsAction
    data class ToggleShowCatalogTypeEnabled(val enabled: Boolean) : HomeSettingsAction
    data class ToggleHideUnreleasedContent(val enabled: Boolean) : HomeSettingsAction
    data class ToggleRatingsEnabled(val enabled: Boolean) : HomeSettingsAction
}
