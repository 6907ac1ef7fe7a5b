// Part of the stand-in for androidx.tv.material3 (androidx.tv:tv-material, not served by any
// registry): ColorScheme, with only the colour roles the callers read from MaterialTheme.colorScheme
// (panel and field containers, text on them, card containers, cursor and borders, labels). The
// values come from the material3 theme in force; tv-material's border is material3's outline.
package androidx.tv.material3

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
class ColorScheme(
    val primary: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val surfaceVariant: Color,
    val onSurfaceVariant: Color,
    val inverseSurface: Color,
    val border: Color
)
