// Stand-in for androidx.tv.material3.MaterialTheme (androidx.tv:tv-material, not served by any
// registry). Written from the callers, which read only MaterialTheme.typography (its text styles);
// the typography is the material3 theme's.
package androidx.tv.material3

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object MaterialTheme {
    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = androidx.compose.material3.MaterialTheme.typography
}
