// Stand-in for androidx.tv.material3.Button, OutlinedButton, ButtonDefaults and
// OutlinedButtonDefaults (androidx.tv:tv-material, not served by any registry). Written from the
// callers: a button takes onClick, modifier, enabled, shape, colors, border, contentPadding and a
// RowScope content; the defaults give the shape, the rest and focused colours and the focused
// border. It is a focusable, clickable surface (Compose foundation) whose colours default to the
// material3 theme and whose text takes the theme's labelLarge style.
// The Button and ButtonDefaults parameter lists are the positional ones that the compiled callers
// show (their $default masks and $changed slots): Button has thirteen parameters,
// ButtonDefaults.shape and border five, ButtonDefaults.colors eight. Callers with an explicit
// composer reach them through androidx.tv.material3.bridge.ButtonBridge.
package androidx.tv.material3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * [unusedSlot2], [unusedSlot4], [unusedSlot5], [unusedSlot8] and [unusedSlot11] keep the places of
 * parameters that every positional caller leaves at their defaults (R8 dropped slots 2, 8 and 11 and
 * one of 4 and 5 from the calls; the other of 4 and 5 is passed as null). The callers show nothing of
 * their role or type, and the button does not read them.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    unusedSlot2: Any? = null,
    enabled: Boolean = true,
    unusedSlot4: Any? = null,
    unusedSlot5: Any? = null,
    shape: ButtonShape = ButtonDefaults.shape(),
    colors: ButtonColors = ButtonDefaults.colors(),
    unusedSlot8: Any? = null,
    border: ButtonBorder = ButtonDefaults.border(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    unusedSlot11: Any? = null,
    content: @Composable RowScope.() -> Unit,
) {
    ButtonBody(onClick, modifier, enabled, shape, colors, border, contentPadding, content)
}

@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: ButtonShape = OutlinedButtonDefaults.shape(),
    colors: ButtonColors = OutlinedButtonDefaults.colors(),
    border: ButtonBorder = OutlinedButtonDefaults.border(),
    content: @Composable RowScope.() -> Unit,
) {
    ButtonBody(onClick, modifier, enabled, shape, colors, border, ButtonDefaults.ContentPadding, content)
}

@Composable
private fun ButtonBody(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: ButtonShape,
    colors: ButtonColors,
    border: ButtonBorder,
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit,
) {
    InteractiveSurface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shapes = shape.values,
        containerColors = colors.containerColors,
        contentColors = colors.contentColors,
        scales = ButtonLooks.scales,
        borders = border.values,
        glows = null,
        role = Role.Button,
    ) {
        ProvideTextStyle(Material3Theme.typography.labelLarge) {
            Row(
                modifier = Modifier
                    .defaultMinSize(minWidth = ButtonLooks.MinWidth, minHeight = ButtonLooks.MinHeight)
                    .padding(contentPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content,
            )
        }
    }
}

@Immutable
class ButtonShape internal constructor(internal val values: StateValues<Shape>) {
    override fun equals(other: Any?): Boolean = other is ButtonShape && values == other.values
    override fun hashCode(): Int = values.hashCode()
}

@Immutable
class ButtonColors internal constructor(
    internal val containerColors: StateValues<Color>,
    internal val contentColors: StateValues<Color>,
) {
    override fun equals(other: Any?): Boolean =
        other is ButtonColors && containerColors == other.containerColors && contentColors == other.contentColors
    override fun hashCode(): Int = containerColors.hashCode() * 31 + contentColors.hashCode()
}

@Immutable
class ButtonBorder internal constructor(internal val values: StateValues<Border>) {
    override fun equals(other: Any?): Boolean = other is ButtonBorder && values == other.values
    override fun hashCode(): Int = values.hashCode()
}

internal object ButtonLooks {
    val MinWidth = 58.dp
    val MinHeight = 40.dp
    val scales = StateValues(1f, SurfaceLooks.FOCUSED_SCALE, SurfaceLooks.FOCUSED_SCALE, 1f, 1f)

    fun shape(shape: Shape): ButtonShape = ButtonShape(StateValues(shape, shape, shape, shape, shape))

    fun colors(
        containerColor: Color,
        contentColor: Color,
        focusedContainerColor: Color,
        focusedContentColor: Color,
    ): ButtonColors {
        val disabledContainer = containerColor.copy(alpha = containerColor.alpha * SurfaceLooks.DISABLED_ALPHA)
        val disabledContent = contentColor.copy(alpha = contentColor.alpha * SurfaceLooks.DISABLED_ALPHA)
        return ButtonColors(
            StateValues(containerColor, focusedContainerColor, focusedContainerColor, disabledContainer, disabledContainer),
            StateValues(contentColor, focusedContentColor, focusedContentColor, disabledContent, disabledContent),
        )
    }

    fun border(border: Border, focusedBorder: Border): ButtonBorder =
        ButtonBorder(StateValues(border, focusedBorder, focusedBorder, border, focusedBorder))
}

object ButtonDefaults {
    val ContentPadding: PaddingValues = PaddingValues(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)

    /** The default shape; the positional callers read it (a RoundedCornerShape static) before colors. */
    @JvmField
    internal val ContainerShape: RoundedCornerShape = CircleShape

    /** The shape of each state; callers set the first alone (the rest follow it). */
    fun shape(
        shape: Shape = ContainerShape,
        focusedShape: Shape = shape,
        pressedShape: Shape = shape,
        disabledShape: Shape = shape,
        focusedDisabledShape: Shape = disabledShape,
    ): ButtonShape = ButtonShape(StateValues(shape, focusedShape, pressedShape, disabledShape, focusedDisabledShape))

    /**
     * The container and content colours of each state. Callers set the rest colours and often the
     * focused ones (slots 0 to 3); the last four slots are always left at their defaults (R8 dropped
     * two of them from the calls): pressed looks focused and disabled looks at rest, faded.
     */
    @Composable
    fun colors(
        containerColor: Color = Material3Theme.colorScheme.surfaceVariant,
        contentColor: Color = Material3Theme.colorScheme.onSurfaceVariant,
        focusedContainerColor: Color = Material3Theme.colorScheme.inverseSurface,
        focusedContentColor: Color = Material3Theme.colorScheme.inverseOnSurface,
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
        disabledContainerColor: Color = containerColor.copy(alpha = containerColor.alpha * SurfaceLooks.DISABLED_ALPHA),
        disabledContentColor: Color = contentColor.copy(alpha = contentColor.alpha * SurfaceLooks.DISABLED_ALPHA),
    ): ButtonColors = ButtonColors(
        StateValues(containerColor, focusedContainerColor, pressedContainerColor, disabledContainerColor, disabledContainerColor),
        StateValues(contentColor, focusedContentColor, pressedContentColor, disabledContentColor, disabledContentColor),
    )

    /**
     * The border of each state: none at rest unless given, focusedBorder when focused or pressed.
     * Callers set focusedBorder alone; they pass a composer, so it is a composable.
     */
    @Composable
    @ReadOnlyComposable
    fun border(
        border: Border = Border.None,
        focusedBorder: Border = border,
        pressedBorder: Border = focusedBorder,
        disabledBorder: Border = border,
        focusedDisabledBorder: Border = focusedBorder,
    ): ButtonBorder = ButtonBorder(StateValues(border, focusedBorder, pressedBorder, disabledBorder, focusedDisabledBorder))
}

object OutlinedButtonDefaults {
    fun shape(shape: Shape = CircleShape): ButtonShape = ButtonLooks.shape(shape)

    @Composable
    fun colors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = Material3Theme.colorScheme.onSurface,
        focusedContainerColor: Color = Material3Theme.colorScheme.inverseSurface,
        focusedContentColor: Color = Material3Theme.colorScheme.inverseOnSurface,
    ): ButtonColors = ButtonLooks.colors(containerColor, contentColor, focusedContainerColor, focusedContentColor)

    /** An outline in the theme's outline colour at rest; focusedBorder when focused or pressed. */
    @Composable
    fun border(
        focusedBorder: Border = Border(
            androidx.compose.foundation.BorderStroke(2.dp, Material3Theme.colorScheme.onSurface),
            CircleShape,
        ),
    ): ButtonBorder = ButtonLooks.border(
        Border(androidx.compose.foundation.BorderStroke(1.dp, Material3Theme.colorScheme.outline), CircleShape),
        focusedBorder,
    )
}
