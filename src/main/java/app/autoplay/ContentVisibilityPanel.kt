/*
 * Draws the streams panel as a full-size rounded box that shows one of four contents based on its
 * constructor values: a loading indicator, an error message with retry, an empty notice, or the
 * stream list. A supplied HazeState adds a haze effect over a translucent dark fill; without one
 * the box uses a half-transparent theme background. For the list, the shared mutable states are
 * wrapped in remembered callbacks and passed to StreamsList with the plain values.
 */
package app.autoplay

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import app.settings.StreamInfoStyle as BadgePosition
import app.ui.settings.LambdaMapper
import app.ui.settings.StateUpdateAction
import app.addons.ui.StateValueSetter
import com.sysalin.tv.domain.model.Stream
import app.ui.theme.AppRadius
import dev.chrisbanes.haze.HazeEffectScope
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import app.ui.theme.LocalAppColors
import app.ui.ComposeLambda
import app.ui.ProfileScreenLambda

class ContentVisibilityPanel(
    val icon: HazeState?,
    val isLoading: Boolean,
    val expanded: Boolean,
    val label: String?,
    val onRetry: () -> Unit,
    val items: List<Stream>,
    val onSelect: (Stream) -> Unit,
    val columns: Int,
    val compact: Boolean,
    val onBack: () -> Unit,
    val options: List<String>,
    val heading: String,
    val enabled: Boolean,
    val style: BadgePosition,
    val visible: Boolean,
    val onItemClick: (Any) -> Unit,
    val scope: CoroutineScope,
    val keysSnapshot: List<Any>,
    val footerItems: List<String>,
    val onDismiss: () -> Unit,
    val countState: MutableState<Int>,
    val focusState: MutableState<Any>,
    val scrollState: MutableState<Any>,
    val cache: Map<Any, Any>,
    val lastIndexState: MutableState<Boolean>
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        val boxModifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(AppRadius.medium))

        // Only a non-null icon gets the haze effect; the remembered LambdaMapper is its
        // configuration block and is kept across recompositions.
        val clickModifier = if (icon != null) {
            Modifier.hazeEffect(icon, block = remember { LambdaMapper(13) } as HazeEffectScope.() -> Unit)
        } else {
            Modifier
        }

        // Despite its name this colour becomes the box's background: 65% opaque dark grey over the
        // blur, or the theme background at 50% alpha without it.
        val borderColor = if (icon != null) {
            Color(0xFF1C1C1E).copy(alpha = 0.65f)
        } else {
            LocalAppColors.current.background.copy(alpha = 0.5f)
        }

        val boxStyle = boxModifier.then(clickModifier).background(borderColor)

        Box(
            modifier = boxStyle,
            contentAlignment = Alignment.Center,
            propagateMinConstraints = false
        ) {
            // Branches are checked in order, so loading wins over an error label and an error wins
            // over an empty list; isLoading true with a non-null label shows only the indicator.
            when {
                isLoading -> LoadingIndicator(expanded)

                label != null -> ErrorMessage(label, onRetry)

                items.isEmpty() -> NoStreamsMessage()

                else -> {
                    // Reading the state during composition makes a change of countState recompose
                    // this panel.
                    val selectedIndex = countState.value

                    // Rebuilt only when onItemClick, scope or keysSnapshot change; focusState,
                    // scrollState and cache are captured at the first build, so swapping only
                    // those objects keeps the old ones.
                    val onItemClickWrapped = remember(onItemClick, scope, keysSnapshot) {
                        ProfileScreenLambda(
                            onItemClick as (Any?) -> Any?,
                            scope,
                            focusState,
                            scrollState,
                            keysSnapshot,
                            cache
                        )
                    }

                    // Keyed on keysSnapshot and scope only; the casts widen the state type
                    // parameter and are not checked at runtime.
                    val keyed = remember(keysSnapshot, scope) {
                        ComposeLambda(keysSnapshot, scope, focusState as MutableState<Any?>, scrollState as MutableState<Any?>, 14)
                    }
                    // Remembered without keys, so both keep the states they first saw while this
                    // call stays in the composition.
                    val stateUpdate = remember { StateUpdateAction(focusState, 1) }
                    val lazyCallback = remember { StateValueSetter(lastIndexState, 2) }

                    // Arguments are positional and must follow StreamsList's parameter order; each
                    // function-type cast checks only that the value is a function of that arity.
                    StreamsList(
                        items,
                        onSelect,
                        columns,
                        compact,
                        onBack,
                        selectedIndex,
                        options,
                        heading,
                        enabled,
                        expanded,
                        style,
                        visible,
                        onItemClickWrapped as (String?) -> Unit,
                        footerItems,
                        keyed as (Stream) -> Unit,
                        stateUpdate as () -> Unit,
                        lazyCallback as (Boolean) -> Unit,
                        onDismiss
                    )
                }
            }
        }
    }
}
