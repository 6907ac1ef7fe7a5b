package app.ui2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

// Gradient stops of the shimmer highlight: transparent edges with a faint white peak in the middle.
internal val shimmerGradientStops: Array<Pair<Float, Color>> = arrayOf(
    0.0f to Color.Transparent,
    0.4f to Color.White.copy(alpha = 0.07f),
    0.5f to Color.White.copy(alpha = 0.13f),
    0.6f to Color.White.copy(alpha = 0.07f),
    1.0f to Color.Transparent,
)

// Endlessly repeating offset from -1 to 2 that drives the shimmer sweep.
@Composable
internal fun shimmerBrush(label: String): State<Float> {
    // Linear easing moves the offset 3 units every 1600 ms; Restart jumps back to -1 each cycle
    // instead of reversing.
    return rememberInfiniteTransition(label).animateFloat(
        initialValue = -1.0f,
        targetValue = 2.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1600, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "shimmerOffset",
    )
}
