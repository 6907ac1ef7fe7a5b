package app.player

/** The player's colour theme, stored by name under DeviceLocalPlayerPreferences.colorThemeKey. No file names its themes. */
enum class ColorTheme
