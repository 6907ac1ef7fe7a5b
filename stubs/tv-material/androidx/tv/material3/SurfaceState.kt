// Part of the stand-in for androidx.tv:tv-material (not served by any registry), written from the
// callers: the shared body behind the focusable, clickable Surface, Button and Card. It hands the
// work to Compose foundation (clickable, which is also the focus target and takes the D-pad centre
// and Enter keys, border, background, clip, shadow) and material3 (content colour).
package androidx.tv.material3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Which of its looks an interactive surface shows. */
internal enum class SurfaceState { Default, Focused, Pressed, Disabled, FocusedDisabled }

/** The looks of an interactive surface, one value per state. */
internal class StateValues<T>(
    val default: T,
    val focused: T,
    val pressed: T,
    val disabled: T,
    val focusedDisabled: T,
) {
    fun of(state: SurfaceState): T = when (state) {
        SurfaceState.Default -> default
        SurfaceState.Focused -> focused
        SurfaceState.Pressed -> pressed
        SurfaceState.Disabled -> disabled
        SurfaceState.FocusedDisabled -> focusedDisabled
    }

    override fun equals(other: Any?): Boolean =
        other is StateValues<*> && default == other.default && focused == other.focused &&
            pressed == other.pressed && disabled == other.disabled &&
            focusedDisabled == other.focusedDisabled

    override fun hashCode(): Int {
        var h = default.hashCode()
        h = h * 31 + focused.hashCode()
        h = h * 31 + pressed.hashCode()
        h = h * 31 + disabled.hashCode()
        return h * 31 + focusedDisabled.hashCode()
    }
}

/** A shadow in a colour, drawn behind a surface. */
internal class GlowValue(val color: Color, val elevation: Dp)

/**
 * A box that takes focus and clicks (through foundation's clickable, which also answers the D-pad
 * centre and Enter keys) and draws, for its current state, a scale, a glow, a background, a clip
 * and a border, with the state's content colour handed down to Text and Icon.
 */
@Composable
internal fun InteractiveSurface(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shapes: StateValues<Shape>,
    containerColors: StateValues<Color>,
    contentColors: StateValues<Color>,
    scales: StateValues<Float>,
    borders: StateValues<Border>,
    glows: StateValues<GlowValue>?,
    role: Role?,
    content: @Composable BoxScope.() -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val pressed by interactionSource.collectIsPressedAsState()
    val state = when {
        !enabled && focused -> SurfaceState.FocusedDisabled
        !enabled -> SurfaceState.Disabled
        pressed -> SurfaceState.Pressed
        focused -> SurfaceState.Focused
        else -> SurfaceState.Default
    }
    val shape = shapes.of(state)
    val scale = scales.of(state)
    val border = borders.of(state)
    val glow = glows?.of(state)
    var drawn = modifier.graphicsLayer {
        scaleX = scale
        scaleY = scale
    }
    if (glow != null && glow.elevation > 0.dp) {
        drawn = drawn.shadow(glow.elevation, shape, clip = false, ambientColor = glow.color, spotColor = glow.color)
    }
    drawn = drawn
        .background(containerColors.of(state), shape)
        .clip(shape)
    if (border.border.width > 0.dp) {
        drawn = drawn.border(border.border, border.shape)
    }
    drawn = drawn.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        role = role,
        onClick = onClick,
    )
    Box(modifier = drawn, propagateMinConstraints = true) {
        CompositionLocalProvider(LocalContentColor provides contentColors.of(state)) {
            content()
        }
    }
}
