// Stand-in for androidx.tv.material3.Surface (clickable and plain forms), ClickableSurfaceDefaults
// and SurfaceDefaults (androidx.tv:tv-material, not served by any registry). Written from the
// callers: a clickable Surface takes onClick, modifier, enabled, shape, colors, scale and border and a
// BoxScope content; the defaults give the shape, colours, scale and border of each state. A plain
// Surface takes modifier, shape, colors and border. The clickable surface is focusable and clickable
// through Compose foundation; its colours default to the material3 theme.
// The parameter lists are the positional ones that the compiled callers show (their $default
// masks and $changed slots): the clickable Surface has twelve parameters, the plain one seven,
// ClickableSurfaceDefaults.shape and border five, ClickableSurfaceDefaults.colors eight and
// SurfaceDefaults.colors two. Callers with an explicit composer reach them through
// androidx.tv.material3.bridge.SurfaceBridge.
package androidx.tv.material3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * [unusedSlot2], [tonalElevation], [unusedSlot9] and [unusedSlot10] keep the places of parameters
 * that every positional caller leaves at their defaults (slot 2 as null, slot 4 as 0f, slot 9 as
 * null, slot 10 dropped by R8). The callers show nothing of their role; slot 4 is a float, read here
 * as an elevation in Dp, which the surface does not draw.
 */
@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    unusedSlot2: Any? = null,
    enabled: Boolean = true,
    tonalElevation: Dp = 0.dp,
    shape: ClickableSurfaceShape = ClickableSurfaceDefaults.shape(),
    colors: ClickableSurfaceColors = ClickableSurfaceDefaults.colors(),
    scale: ClickableSurfaceScale = ClickableSurfaceDefaults.scale(),
    border: ClickableSurfaceBorder = ClickableSurfaceDefaults.border(),
    unusedSlot9: Any? = null,
    unusedSlot10: Any? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    InteractiveSurface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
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

/**
 * A surface that only draws: its container colour in its shape, clipped, with its border, and its
 * content colour handed down to Text and Icon. [unusedSlot1] and [unusedSlot5] keep the places of two
 * parameters that R8 dropped from every caller (both always at their defaults); their role can't be
 * told.
 */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    unusedSlot1: Any? = null,
    shape: Shape,
    colors: SurfaceColors,
    border: Border = SurfaceDefaults.border,
    unusedSlot5: Any? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    var drawn = modifier.background(colors.containerColor, shape).clip(shape)
    if (border.border.width > 0.dp) {
        drawn = drawn.border(border.border, border.shape)
    }
    Box(modifier = drawn, propagateMinConstraints = true) {
        CompositionLocalProvider(LocalContentColor provides colors.contentColor) {
            content()
        }
    }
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

/** The container and content colours of a plain Surface. */
@Immutable
class SurfaceColors internal constructor(
    internal val containerColor: Color,
    internal val contentColor: Color,
) {
    override fun equals(other: Any?): Boolean =
        other is SurfaceColors && containerColor == other.containerColor && contentColor == other.contentColor
    override fun hashCode(): Int = containerColor.hashCode() * 31 + contentColor.hashCode()
}

object ClickableSurfaceDefaults {
    /**
     * The shape of each state; callers set the first alone (the rest follow it). The callers pass a
     * composer, so it is a composable.
     */
    @Composable
    @ReadOnlyComposable
    fun shape(
        shape: Shape = SurfaceLooks.defaultShape,
        focusedShape: Shape = shape,
        pressedShape: Shape = shape,
        disabledShape: Shape = shape,
        focusedDisabledShape: Shape = disabledShape,
    ): ClickableSurfaceShape =
        ClickableSurfaceShape(StateValues(shape, focusedShape, pressedShape, disabledShape, focusedDisabledShape))

    /**
     * The container and content colours of each state. Callers set the rest and focused container
     * colours (slots 0 and 2) and, by name, the content colours; a content colour left out is the
     * theme's colour for its container, pressed looks focused, and disabled looks at rest, faded.
     */
    @Composable
    fun colors(
        containerColor: Color = SurfaceLooks.containerColor(),
        contentColor: Color = contentColorFor(containerColor),
        focusedContainerColor: Color = SurfaceLooks.focusedContainerColor(),
        focusedContentColor: Color = contentColorFor(focusedContainerColor),
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
        disabledContainerColor: Color = containerColor.copy(alpha = containerColor.alpha * SurfaceLooks.DISABLED_ALPHA),
        disabledContentColor: Color = contentColor.copy(alpha = contentColor.alpha * SurfaceLooks.DISABLED_ALPHA),
    ): ClickableSurfaceColors = ClickableSurfaceColors(
        StateValues(containerColor, focusedContainerColor, pressedContainerColor, disabledContainerColor, disabledContainerColor),
        StateValues(contentColor, focusedContentColor, pressedContentColor, disabledContentColor, disabledContentColor),
    )

    /** Scale 1 at rest; focusedScale when focused or pressed. */
    fun scale(focusedScale: Float = SurfaceLooks.FOCUSED_SCALE): ClickableSurfaceScale =
        ClickableSurfaceScale(StateValues(1f, focusedScale, focusedScale, 1f, 1f))

    /**
     * The border of each state; callers set the rest and focused ones (the pressed border follows
     * the focused one, the disabled one the rest one). The callers pass a composer, so it is a
     * composable.
     */
    @Composable
    @ReadOnlyComposable
    fun border(
        border: Border = Border.None,
        focusedBorder: Border = Border.None,
        pressedBorder: Border = focusedBorder,
        disabledBorder: Border = border,
        focusedDisabledBorder: Border = focusedBorder,
    ): ClickableSurfaceBorder =
        ClickableSurfaceBorder(StateValues(border, focusedBorder, pressedBorder, disabledBorder, focusedDisabledBorder))
}

object SurfaceDefaults {
    /** The default border of a plain Surface; the positional callers read it (a Border static) before colors. */
    @JvmField
    internal val border: Border = Border.None

    /** The container colour and the content colour, by default the theme's colour for the container. */
    @Composable
    fun colors(
        containerColor: Color = SurfaceLooks.containerColor(),
        contentColor: Color = contentColorFor(containerColor),
    ): SurfaceColors = SurfaceColors(containerColor, contentColor)
}
