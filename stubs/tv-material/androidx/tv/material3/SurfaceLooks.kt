// Part of the stand-in for androidx.tv:tv-material (not served by any registry), written from the
// callers: the defaults that the callers leave out, taken from the material3 theme.
package androidx.tv.material3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

internal object SurfaceLooks {
    const val DISABLED_ALPHA = 0.4f
    const val FOCUSED_SCALE = 1.1f

    val defaultShape: Shape = RoundedCornerShape(8.dp)

    @Composable
    @ReadOnlyComposable
    fun containerColor(): Color = Material3Theme.colorScheme.surfaceVariant

    @Composable
    @ReadOnlyComposable
    fun focusedContainerColor(): Color = Material3Theme.colorScheme.inverseSurface
}
