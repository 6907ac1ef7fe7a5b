/*
 * Chooses the backdrop shown inside an animated content transition from the current ImageSource. A
 * catalog option or a custom URL is drawn full-size by its preview composable, and a null source
 * draws a layered gradient built from the five colors passed to the constructor.
 */
package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import backgrounds.backgroundPreview
import backgrounds.urlPreview

class ProfileTransitionContent(
    val colorStart: Color,
    val colorMiddle: Color,
    val colorEnd: Color,
    val outlineStart: Color,
    val outlineEnd: Color
) {
    /**
     * Extension on AnimatedContentScope so it can serve as the content lambda, with target as the
     * state being shown.
     */
    @Composable
    fun AnimatedContentScope.Content(target: ImageSource?) {
        when (target) {
            is CatalogBackgroundOption -> {
                backgroundPreview(target.background, null, Modifier.fillMaxSize())
            }
            is CustomUrl -> {
                urlPreview(target.url, null, Modifier.fillMaxSize())
            }
            // Offscreen compositing flattens both gradient layers into one buffer before blending
            // with what lies beneath. The horizontal layer runs outlineStart to outlineEnd over
            // the left 45%, fades out by 72%, and leaves the right 28% showing only the vertical
            // tint, whose middle color sits at 42% of the height.
            null -> {
                // Default backdrop: a vertical tint overlaid with a horizontal fade to transparent.
                Box(
                    Modifier.fillMaxSize()
                        .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                        .background(
                            Brush.verticalGradient(
                                0.0f to colorStart,
                                0.42f to colorMiddle,
                                1.0f to colorEnd
                            )
                        )
                        .background(
                            Brush.horizontalGradient(
                                0.0f to outlineStart,
                                0.45f to outlineEnd,
                                0.72f to Color.Transparent,
                                1.0f to Color.Transparent
                            )
                        )
                )
            }
        }
    }
}
