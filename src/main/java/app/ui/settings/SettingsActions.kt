package app.ui.settings

/**
 * The settings workspace's actions as SettingsWorkspaceContent hands them to the detail pane
 * (SettingsDetailPane, SettingsDetailContent); no call on them is in any file.
 */
interface SettingsActions
