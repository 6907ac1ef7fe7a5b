package app.settings

/** Sections of the profile settings; a shared state holds the open one. */
enum class SettingsSection {
    Avatar,
}
