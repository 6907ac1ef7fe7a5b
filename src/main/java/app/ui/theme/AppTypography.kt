/*
 * Holds the app's eight text styles and a default set, and hands that set down through
 * LocalAppTypography. Each style fixes size, line height and sometimes weight, but never a font
 * family. AppThemeProvider therefore copies every style with the chosen font's family and provides
 * that copy in place of Default.
 */
package app.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Text styles. They carry no colour, so text takes the colour its caller gives it. */
@Immutable
class AppTypography(
    val displayLarge: TextStyle,
    val headlineSmall: TextStyle,
    val titleMedium: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmall: TextStyle,
    val label: TextStyle,
    val continueWatchingTitle: TextStyle
) {
    companion object {
        /**
         * Sizes step down from 48 sp to 12 sp. label matches bodySmall's size and line height and
         * differs only in its Medium weight.
         */
        val Default = AppTypography(
            displayLarge = TextStyle(fontSize = 48.sp, lineHeight = 56.sp, fontWeight = FontWeight.SemiBold),
            headlineSmall = TextStyle(fontSize = 24.sp, lineHeight = 32.sp, fontWeight = FontWeight.SemiBold),
            titleMedium = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium),
            bodyLarge = TextStyle(fontSize = 16.sp, lineHeight = 22.sp),
            bodyMedium = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
            bodySmall = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
            label = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium),
            continueWatchingTitle = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.SemiBold)
        )
    }
}

/**
 * This is read wherever no AppThemeProvider is above, so such text gets Default with no family
 * set.
 */
val LocalAppTypography = staticCompositionLocalOf { AppTypography.Default }
