package app.ui.theme

import actions.DefaultsProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's colour roles. Every theme is dark: text sits light on near-black surfaces, a focused
 * item takes [focusBackground] with [onFocusBackground] and a [focusBorder], and a selected item
 * takes [selectedContainer], so focus and selection never look alike.
 */
@Immutable
class AppColors(
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val surfaceVariant: Color,
    val surfaceFocused: Color,
    val onSurface: Color,
    val backgroundCard: Color,
    val backgroundElevated: Color,
    val accent: Color,
    val accentFocused: Color,
    val onAccent: Color,
    val onAccentFocused: Color,
    val secondary: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val focusBackground: Color,
    val onFocusBackground: Color,
    val focusBorder: Color,
    val selectedContainer: Color,
    val border: Color,
    val divider: Color,
    val iconTint: Color,
    val error: Color,
    val success: Color,
    /** Cautionary notices and a setting that is on where it has no effect. */
    val warning: Color,
    /** Content of a control that cannot be used. */
    val disabled: Color
) {
    companion object {
        /** The palette in force until a theme is provided: the white theme. */
        val Default: AppColors get() = ThemePalettes.White
    }
}

val LocalAppColors = staticCompositionLocalOf(DefaultsProvider(3) as () -> AppColors)
