package settings

/** A settings screen section (ComposeLambda kind 7 opens the language section). */
enum class SettingsSection {
    LANGUAGE,
}
