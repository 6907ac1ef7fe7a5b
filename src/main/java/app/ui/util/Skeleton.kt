package app.ui.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.ui2.shimmerBrush
import app.ui2.shimmerGradientStops

/**
 * The sweeping highlight of loading placeholders: app.ui2's shimmer stops, moved across the
 * block by the shimmer offset (from one width before it to two widths after). Without
 * [enabled] there is no highlight.
 */
@Composable
fun rememberShimmerBrush(enabled: Boolean): Brush {
    if (!enabled) return remember { SolidColor(Color.Transparent) }
    val offset by shimmerBrush("skeletonShimmer")
    return remember(offset) {
        object : ShaderBrush() {
            override fun createShader(size: Size): Shader = LinearGradientShader(
                from = Offset(size.width * offset, 0f),
                to = Offset(size.width * (offset + 1f), 0f),
                colors = shimmerGradientStops.map { it.second },
                colorStops = shimmerGradientStops.map { it.first },
            )
        }
    }
}

/** A loading placeholder block of the given size (dp) and corner radius (dp), drawn with [brush] over a faint base. */
@Composable
fun SkeletonBlock(width: Float, height: Float, brush: Brush, cornerRadius: Float) {
    Box(
        Modifier
            .size(width.dp, height.dp)
            .clip(RoundedCornerShape(cornerRadius.dp))
            .background(Color.White.copy(alpha = 0.07f))
            .background(brush),
    )
}
