/*
 * Builds the palettes behind AppColors. Each fixed theme hands its six own colours to darkPalette,
 * which fills every other role with neutrals shared by all themes. forTheme maps an AppTheme to
 * its palette. The fixed palettes are built once, when the object is first used; the custom one is
 * built anew on each forTheme call, and AppThemeProvider remembers it until the theme or the
 * custom colours change.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance
import com.sysalin.tv.domain.model.AppTheme
import com.sysalin.tv.domain.model.CustomThemeColors

/**
 * One dark palette per app theme, named after the theme. The themes share their neutrals and
 * differ in the accent, the focus fill and the focus border.
 */
object ThemePalettes {

    /**
     * AppColors.Default returns this palette, so it is also what LocalFocusBorder and
     * LocalAppGradients fall back to without a provider.
     */
    val White = darkPalette(
        accent = Color(0xFFF4F4F6),
        accentFocused = Color(0xFFFFFFFF),
        onAccent = Color(0xFF0E0F12),
        secondary = Color(0xFF9EA3B0),
        focusBackground = Color(0xFF46474F),
        focusBorder = Color(0xFFFFFFFF)
    )

    val Gold = darkPalette(
        accent = Color(0xFFD4AF37),
        accentFocused = Color(0xFFE6C65C),
        onAccent = Color(0xFF1A1404),
        secondary = Color(0xFFB59A5B),
        focusBackground = Color(0xFF5C4A16),
        focusBorder = Color(0xFFE6C65C)
    )

    /**
     * Jade and Graphite use a focus border distinct from their accentFocused, while White, Gold,
     * RoseGold and ArcticBlue reuse accentFocused as their border.
     */
    val Jade = darkPalette(
        accent = Color(0xFF00A86B),
        accentFocused = Color(0xFF2BC48A),
        onAccent = Color(0xFF00140C),
        secondary = Color(0xFF5FAF8E),
        focusBackground = Color(0xFF0F4D37),
        focusBorder = Color(0xFF3FD89C)
    )

    val RoseGold = darkPalette(
        accent = Color(0xFFD9968F),
        accentFocused = Color(0xFFEDB5AF),
        onAccent = Color(0xFF2A1311),
        secondary = Color(0xFFC29A94),
        focusBackground = Color(0xFF5E3532),
        focusBorder = Color(0xFFEDB5AF)
    )

    val ArcticBlue = darkPalette(
        accent = Color(0xFF7FC8F8),
        accentFocused = Color(0xFFA6DAFB),
        onAccent = Color(0xFF04192A),
        secondary = Color(0xFF7FA7C2),
        focusBackground = Color(0xFF1D4563),
        focusBorder = Color(0xFFA6DAFB)
    )

    val Graphite = darkPalette(
        accent = Color(0xFF9AA0A6),
        accentFocused = Color(0xFFB9BEC3),
        onAccent = Color(0xFF111315),
        secondary = Color(0xFF7C8288),
        focusBackground = Color(0xFF3F4348),
        focusBorder = Color(0xFFD0D4D8)
    )

    /** The palette of [theme]; [AppTheme.CUSTOM] is built from [customColors]. */
    fun forTheme(theme: AppTheme, customColors: CustomThemeColors): AppColors = when (theme) {
        // The when has no else branch, so a new AppTheme entry stops this from compiling until it
        // gets a palette.
        AppTheme.WHITE -> White
        AppTheme.GOLD -> Gold
        AppTheme.JADE -> Jade
        AppTheme.ROSE_GOLD -> RoseGold
        AppTheme.ARCTIC_BLUE -> ArcticBlue
        AppTheme.GRAPHITE -> Graphite
        AppTheme.CUSTOM -> custom(customColors)
    }

    /**
     * A palette around the custom colours: the second colour, the one a solid theme keeps, is the
     * accent, and the third is the secondary colour.
     */
    private fun custom(colors: CustomThemeColors): AppColors {
        val accent = Color(colors.second)
        // The focused accent is the accent moved a quarter of the way toward white, and it also
        // serves as the custom focus border.
        val accentFocused = lerp(accent, Color.White, 0.25f)
        // onAccent is chosen by relative luminance: a pure blue accent (about 0.07) gets white
        // text, while a pure white accent (1.0) gets the shared near-black background colour.
        // focusBackground lies 60% of the way from the accent to that background, which makes it a
        // dark tint of the accent.
        return darkPalette(
            accent = accent,
            accentFocused = accentFocused,
            onAccent = if (accent.luminance() > 0.4f) Color(0xFF0E0F12) else Color(0xFFFFFFFF),
            secondary = Color(colors.third),
            focusBackground = lerp(accent, Color(0xFF0E0F12), 0.6f),
            focusBorder = accentFocused
        )
    }

    /**
     * Every palette passes through here, so all share the neutral surfaces, text and status
     * colours. onAccentFocused always equals onAccent and onFocusBackground is always white.
     * selectedContainer is the accent at 24% opacity, translucent where focusBackground is opaque.
     */
    private fun darkPalette(
        accent: Color,
        accentFocused: Color,
        onAccent: Color,
        secondary: Color,
        focusBackground: Color,
        focusBorder: Color
    ): AppColors {
        // One text colour serves onBackground, onSurface and textPrimary, so text looks the same
        // on the background and on surfaces.
        val textPrimary = Color(0xFFF4F4F6)
        return AppColors(
            background = Color(0xFF0E0F12),
            onBackground = textPrimary,
            surface = Color(0xFF17181C),
            surfaceVariant = Color(0xFF2C2D34),
            surfaceFocused = Color(0xFF3A3B43),
            onSurface = textPrimary,
            backgroundCard = Color(0xFF1C1D22),
            backgroundElevated = Color(0xFF24252B),
            accent = accent,
            accentFocused = accentFocused,
            onAccent = onAccent,
            onAccentFocused = onAccent,
            secondary = secondary,
            textPrimary = textPrimary,
            textSecondary = Color(0xFFB4B6BE),
            textTertiary = Color(0xFF80838C),
            focusBackground = focusBackground,
            onFocusBackground = Color(0xFFFFFFFF),
            focusBorder = focusBorder,
            selectedContainer = accent.copy(alpha = 0.24f),
            border = Color(0xFF3A3C44),
            divider = Color(0x1FFFFFFF),
            iconTint = Color(0xFFD0D2D8),
            error = Color(0xFFF2676A),
            success = Color(0xFF5CC98A),
            warning = Color(0xFFF2B84B),
            disabled = Color(0xFF5C5E66)
        )
    }
}
