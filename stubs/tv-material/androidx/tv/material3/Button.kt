// Stand-in for androidx.tv.material3.Button, OutlinedButton, ButtonDefaults and
// OutlinedButtonDefaults (androidx.tv:tv-material, not served by any registry). Written from the
// callers: a button takes onClick, modifier, enabled, shape, colors, border, contentPadding and a
// RowScope content; the defaults give the shape, the rest and focused colours and the focused
// border. It is a focusable, clickable surface (Compose foundation) whose colours default to the
// material3 theme and whose text takes the theme's labelLarge style.
package androidx.tv.material3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: ButtonShape = ButtonDefaults.shape(),
    colors: ButtonColors = ButtonDefaults.colors(),
    border: ButtonBorder = ButtonDefaults.border(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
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

    fun shape(shape: Shape = CircleShape): ButtonShape = ButtonLooks.shape(shape)

    @Composable
    fun colors(
        containerColor: Color = Material3Theme.colorScheme.surfaceVariant,
        contentColor: Color = Material3Theme.colorScheme.onSurfaceVariant,
        focusedContainerColor: Color = Material3Theme.colorScheme.inverseSurface,
        focusedContentColor: Color = Material3Theme.colorScheme.inverseOnSurface,
    ): ButtonColors = ButtonLooks.colors(containerColor, contentColor, focusedContainerColor, focusedContentColor)

    /** No border at rest; focusedBorder when focused or pressed. */
    fun border(focusedBorder: Border = Border.None): ButtonBorder = ButtonLooks.border(Border.None, focusedBorder)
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
