package app.ui.theme

import actions.DefaultsProvider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import com.sysalin.tv.domain.model.AppFont
import com.sysalin.tv.domain.model.AppTheme
import com.sysalin.tv.domain.model.CardDepthStyle
import com.sysalin.tv.domain.model.CustomThemeColors
import com.sysalin.tv.domain.model.SettingsUiStyle

/** The app theme in force. */
val LocalAppTheme = staticCompositionLocalOf(DefaultsProvider(6) as () -> AppTheme)

/** The look of the settings screens. */
val LocalSettingsUiStyle = staticCompositionLocalOf(DefaultsProvider(8) as () -> SettingsUiStyle)

/** The raised-card look the cards draw with. */
val LocalCardDepthStyle = staticCompositionLocalOf(DefaultsProvider(24) as () -> CardDepthStyle)

/**
 * Provides the theme to [content]: the palette of [appTheme] (built from [customThemeColors] for
 * the custom theme), its text colour as the content colour, its focus border, the text styles in [font], and [cardDepthStyle]. In
 * [amoledMode] the background is black, and with [amoledSurfacesEnabled] the surfaces are too. Material3's components (text
 * fields, dialogs, buttons) take a dark colour scheme from the palette, as the first commit wraps the app in a material3
 * theme (app/config/DispatchingLambda kind 24).
 */
@Composable
fun AppThemeProvider(
    appTheme: AppTheme,
    font: AppFont,
    amoledMode: Boolean,
    amoledSurfacesEnabled: Boolean,
    cardDepthStyle: CardDepthStyle,
    customThemeColors: CustomThemeColors,
    content: @Composable () -> Unit
) {
    val colors = remember(appTheme, customThemeColors, amoledMode, amoledSurfacesEnabled) {
        val palette = ThemePalettes.forTheme(appTheme, customThemeColors)
        if (amoledMode) palette.amoled(amoledSurfacesEnabled) else palette
    }
    val scheme = remember(colors) {
        darkColorScheme(
            primary = colors.accent, onPrimary = colors.onAccent, secondary = colors.secondary,
            secondaryContainer = colors.surfaceVariant, onSecondaryContainer = colors.textPrimary,
            background = colors.background, onBackground = colors.onBackground, surface = colors.surface,
            onSurface = colors.onSurface, surfaceVariant = colors.surfaceVariant, onSurfaceVariant = colors.textSecondary,
            inverseSurface = colors.onSurface, inverseOnSurface = colors.surface, surfaceContainerHigh = colors.backgroundElevated,
            outline = colors.border, error = colors.error
        )
    }
    val typography = remember(font) { AppTypography.Default.withFontFamily(fontFamilyOf(font)) }
    CompositionLocalProvider(
        LocalAppTheme provides appTheme,
        LocalAppColors provides colors,
        // Texts and icons that set no colour (outside a Surface, which hands down its own) draw in the theme's text colour.
        LocalContentColor provides colors.textPrimary,
        LocalFocusBorder provides FocusBorder(colors.focusBorder),
        LocalAppTypography provides typography,
        LocalCardDepthStyle provides cardDepthStyle
    ) { MaterialTheme(colorScheme = scheme, content = content) }
}

/** This palette on a black background, and with black surfaces when [surfaces] is set. */
private fun AppColors.amoled(surfaces: Boolean): AppColors {
    val black = Color.Black
    return AppColors(
        background = black,
        onBackground = onBackground,
        surface = if (surfaces) black else surface,
        surfaceVariant = surfaceVariant,
        surfaceFocused = surfaceFocused,
        onSurface = onSurface,
        backgroundCard = if (surfaces) black else backgroundCard,
        backgroundElevated = if (surfaces) black else backgroundElevated,
        accent = accent,
        accentFocused = accentFocused,
        onAccent = onAccent,
        onAccentFocused = onAccentFocused,
        secondary = secondary,
        textPrimary = textPrimary,
        textSecondary = textSecondary,
        textTertiary = textTertiary,
        focusBackground = focusBackground,
        onFocusBackground = onFocusBackground,
        focusBorder = focusBorder,
        selectedContainer = selectedContainer,
        border = border,
        divider = divider,
        iconTint = iconTint,
        error = error,
        success = success,
        warning = warning,
        disabled = disabled
    )
}

/** These text styles in [fontFamily]. */
private fun AppTypography.withFontFamily(fontFamily: FontFamily): AppTypography {
    fun TextStyle.inFamily() = copy(fontFamily = fontFamily)
    return AppTypography(
        displayLarge = displayLarge.inFamily(),
        headlineSmall = headlineSmall.inFamily(),
        titleMedium = titleMedium.inFamily(),
        bodyLarge = bodyLarge.inFamily(),
        bodyMedium = bodyMedium.inFamily(),
        bodySmall = bodySmall.inFamily(),
        label = label.inFamily(),
        continueWatchingTitle = continueWatchingTitle.inFamily()
    )
}
