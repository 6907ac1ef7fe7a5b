package app.theme

/** The palettes of the app themes, under the name its callers here use. */
typealias ThemePalettes = app.ui.theme.ThemePalettes
