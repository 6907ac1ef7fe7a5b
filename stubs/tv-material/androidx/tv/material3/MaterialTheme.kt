// Stand-in for androidx.tv.material3.MaterialTheme (androidx.tv:tv-material, not served by any
// registry). Written from the callers, which read MaterialTheme.typography (its text styles) and
// MaterialTheme.colorScheme (its colour roles); both are taken from the material3 theme.
package androidx.tv.material3

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object MaterialTheme {
    val colorScheme: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = androidx.compose.material3.MaterialTheme.colorScheme.let {
            ColorScheme(
                primary = it.primary,
                onBackground = it.onBackground,
                surface = it.surface,
                onSurface = it.onSurface,
                surfaceVariant = it.surfaceVariant,
                onSurfaceVariant = it.onSurfaceVariant,
                inverseSurface = it.inverseSurface,
                border = it.outline
            )
        }

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = androidx.compose.material3.MaterialTheme.typography
}
