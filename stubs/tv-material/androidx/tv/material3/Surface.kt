// Stand-in for androidx.tv.material3.Surface (clickable form) and ClickableSurfaceDefaults
// (androidx.tv:tv-material, not served by any registry). Written from the callers: a Surface takes
// onClick, modifier, shape, colors, scale and border and a BoxScope content; the defaults give the
// shape, colours, scale and border of each state. The surface is focusable and clickable through
// Compose foundation; its colours default to the material3 theme.
package androidx.tv.material3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: ClickableSurfaceShape = ClickableSurfaceDefaults.shape(),
    colors: ClickableSurfaceColors = ClickableSurfaceDefaults.colors(),
    scale: ClickableSurfaceScale = ClickableSurfaceDefaults.scale(),
    border: ClickableSurfaceBorder = ClickableSurfaceDefaults.border(),
    content: @Composable BoxScope.() -> Unit,
) {
    InteractiveSurface(
        onClick = onClick,
        modifier = modifier,
        enabled = true,
        shapes = shape.values,
        containerColors = colors.containerColors,
        contentColors = colors.contentColors,
        scales = scale.values,
        borders = border.values,
        glows = null,
        role = null,
        content = content,
    )
}

@Immutable
class ClickableSurfaceShape internal constructor(internal val values: StateValues<Shape>) {
    override fun equals(other: Any?): Boolean = other is ClickableSurfaceShape && values == other.values
    override fun hashCode(): Int = values.hashCode()
}

@Immutable
class ClickableSurfaceColors internal constructor(
    internal val containerColors: StateValues<Color>,
    internal val contentColors: StateValues<Color>,
) {
    override fun equals(other: Any?): Boolean =
        other is ClickableSurfaceColors && containerColors == other.containerColors &&
            contentColors == other.contentColors
    override fun hashCode(): Int = containerColors.hashCode() * 31 + contentColors.hashCode()
}

@Immutable
class ClickableSurfaceScale internal constructor(internal val values: StateValues<Float>) {
    override fun equals(other: Any?): Boolean = other is ClickableSurfaceScale && values == other.values
    override fun hashCode(): Int = values.hashCode()
}

@Immutable
class ClickableSurfaceBorder internal constructor(internal val values: StateValues<Border>) {
    override fun equals(other: Any?): Boolean = other is ClickableSurfaceBorder && values == other.values
    override fun hashCode(): Int = values.hashCode()
}

object ClickableSurfaceDefaults {
    /** One shape for every state. */
    fun shape(shape: Shape = SurfaceLooks.defaultShape): ClickableSurfaceShape =
        ClickableSurfaceShape(StateValues(shape, shape, shape, shape, shape))

    /**
     * The container colour at rest and when focused (pressed looks focused, disabled looks at rest,
     * faded). The content colour is the theme's colour for each container.
     */
    @Composable
    fun colors(
        containerColor: Color = SurfaceLooks.containerColor(),
        focusedContainerColor: Color = SurfaceLooks.focusedContainerColor(),
    ): ClickableSurfaceColors {
        val disabledContainerColor = containerColor.copy(alpha = containerColor.alpha * SurfaceLooks.DISABLED_ALPHA)
        val contentColor = contentColorFor(containerColor)
        val focusedContentColor = contentColorFor(focusedContainerColor)
        val disabledContentColor = contentColor.copy(alpha = contentColor.alpha * SurfaceLooks.DISABLED_ALPHA)
        return ClickableSurfaceColors(
            StateValues(containerColor, focusedContainerColor, focusedContainerColor, disabledContainerColor, disabledContainerColor),
            StateValues(contentColor, focusedContentColor, focusedContentColor, disabledContentColor, disabledContentColor),
        )
    }

    /** Scale 1 at rest; focusedScale when focused or pressed. */
    fun scale(focusedScale: Float = SurfaceLooks.FOCUSED_SCALE): ClickableSurfaceScale =
        ClickableSurfaceScale(StateValues(1f, focusedScale, focusedScale, 1f, 1f))

    /** The border at rest (and when disabled), and when focused or pressed. */
    fun border(
        border: Border = Border.None,
        focusedBorder: Border = Border.None,
    ): ClickableSurfaceBorder =
        ClickableSurfaceBorder(StateValues(border, focusedBorder, focusedBorder, border, focusedBorder))
}
