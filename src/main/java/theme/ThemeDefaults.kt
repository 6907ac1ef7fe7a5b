package theme

import app.ui.theme.AppColors

/** The defaults DefaultsProvider kinds 4, 7 and 9 hand back. */
object ThemeDefaults {
    /** The default palette: the app's default colours' accent and secondary. */
    @JvmField
    val PALETTE = ThemePalette(AppColors.Default.accent.value.toLong(), AppColors.Default.secondary.value.toLong())

    /** Kind 7's value; no line reads a member of it. */
    @JvmField
    val EXTENDED = Any()
}
