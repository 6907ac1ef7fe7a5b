// Stand-in for androidx.tv.material3.Card, CardDefaults, CardGlow and Glow (androidx.tv:tv-material,
// not served by any registry). Written from the callers: a Card takes onClick, modifier, shape,
// colors, scale, border and glow and a ColumnScope content; the defaults give the shape, the rest
// and focused container colours, the focused scale and the rest and focused borders. It is a
// focusable, clickable surface (Compose foundation); a glow is drawn as a coloured shadow.
// The parameter lists are the positional ones that the compiled callers show (their $default
// masks and $changed slots): Card has ten parameters, CardDefaults.shape, scale and border three,
// CardDefaults.colors six. Callers with an explicit composer reach them through
// androidx.tv.material3.bridge.CardBridge.
package androidx.tv.material3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * [unusedSlot2] and [unusedSlot8] keep the places of two parameters that every positional caller
 * leaves at their defaults (slot 2 as null, slot 8 dropped by R8): the callers show nothing of their
 * role or type, and the card does not read them.
 */
@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    unusedSlot2: Any? = null,
    shape: CardShape = CardDefaults.shape(),
    colors: CardColors = CardDefaults.colors(),
    scale: CardScale = CardDefaults.scale(),
    border: CardBorder = CardDefaults.border(),
    glow: CardGlow? = null,
    unusedSlot8: Any? = null,
    content: @Composable ColumnScope.() -> Unit,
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
        glows = glow?.let {
            val focused = GlowValue(it.focusedGlow.elevationColor, it.focusedGlow.elevation)
            StateValues(
                GlowValue(it.glow.elevationColor, it.glow.elevation),
                focused,
                GlowValue(it.pressedGlow.elevationColor, it.pressedGlow.elevation),
                GlowValue(it.glow.elevationColor, it.glow.elevation),
                focused,
            )
        },
        role = null,
    ) {
        Column(content = content)
    }
}

@Immutable
class CardShape internal constructor(internal val values: StateValues<Shape>) {
    override fun equals(other: Any?): Boolean = other is CardShape && values == other.values
    override fun hashCode(): Int = values.hashCode()
}

@Immutable
class CardColors internal constructor(
    internal val containerColors: StateValues<Color>,
    internal val contentColors: StateValues<Color>,
) {
    override fun equals(other: Any?): Boolean =
        other is CardColors && containerColors == other.containerColors && contentColors == other.contentColors
    override fun hashCode(): Int = containerColors.hashCode() * 31 + contentColors.hashCode()
}

@Immutable
class CardScale internal constructor(internal val values: StateValues<Float>) {
    override fun equals(other: Any?): Boolean = other is CardScale && values == other.values
    override fun hashCode(): Int = values.hashCode()
}

@Immutable
class CardBorder internal constructor(internal val values: StateValues<Border>) {
    override fun equals(other: Any?): Boolean = other is CardBorder && values == other.values
    override fun hashCode(): Int = values.hashCode()
}

/** A shadow of the given colour and elevation. */
@Immutable
class Glow(val elevationColor: Color, val elevation: Dp) {
    override fun equals(other: Any?): Boolean =
        other is Glow && elevationColor == other.elevationColor && elevation == other.elevation
    override fun hashCode(): Int = elevationColor.hashCode() * 31 + elevation.hashCode()

    companion object {
        val None: Glow = Glow(Color.Transparent, 0.dp)
    }
}

/** The glow of a card at rest, when focused and when pressed. */
@Immutable
class CardGlow(val glow: Glow, val focusedGlow: Glow, val pressedGlow: Glow) {
    override fun equals(other: Any?): Boolean =
        other is CardGlow && glow == other.glow && focusedGlow == other.focusedGlow && pressedGlow == other.pressedGlow
    override fun hashCode(): Int = (glow.hashCode() * 31 + focusedGlow.hashCode()) * 31 + pressedGlow.hashCode()
}

object CardDefaults {
    /** The default shape; the positional callers read it (a RoundedCornerShape static) before colors. */
    @JvmField
    internal val ContainerShape: RoundedCornerShape = RoundedCornerShape(8.dp)

    /** The shape at rest, when focused and when pressed (disabled looks at rest, focused-disabled focused). */
    fun shape(
        shape: Shape = ContainerShape,
        focusedShape: Shape = shape,
        pressedShape: Shape = shape,
    ): CardShape = CardShape(StateValues(shape, focusedShape, pressedShape, shape, focusedShape))

    /**
     * Container and content colours at rest, when focused and when pressed. Callers set the rest and
     * focused container colours (slots 0 and 2); the content colours default to the theme's colour
     * for each container, the pressed ones to the focused ones.
     */
    @Composable
    fun colors(
        containerColor: Color = SurfaceLooks.containerColor(),
        contentColor: Color = contentColorFor(containerColor),
        focusedContainerColor: Color = containerColor,
        focusedContentColor: Color = contentColorFor(focusedContainerColor),
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
    ): CardColors = CardColors(
        StateValues(containerColor, focusedContainerColor, pressedContainerColor, containerColor, focusedContainerColor),
        StateValues(contentColor, focusedContentColor, pressedContentColor, contentColor, focusedContentColor),
    )

    /** The scale at rest, when focused and when pressed; callers set focusedScale alone. */
    fun scale(
        scale: Float = 1f,
        focusedScale: Float = SurfaceLooks.FOCUSED_SCALE,
        pressedScale: Float = focusedScale,
    ): CardScale = CardScale(StateValues(scale, focusedScale, pressedScale, scale, focusedScale))

    /** The border at rest, when focused and when pressed. */
    @Composable
    @ReadOnlyComposable
    fun border(
        border: Border = Border.None,
        focusedBorder: Border = Border.None,
        pressedBorder: Border = focusedBorder,
    ): CardBorder = CardBorder(StateValues(border, focusedBorder, pressedBorder, border, focusedBorder))
}
