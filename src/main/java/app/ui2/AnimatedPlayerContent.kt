/*
 * Shows an ExoPlayer surface inside an animated-visibility scope by handing a modifier, a
 * disposer, a callback and a listener to a shared player-surface composable.
 */
package app.ui2

import androidx.compose.ui.draw.clipToBounds
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import app.player.PlayerDisposer
import app.ui.player.PlayerListener

@Composable
fun AnimatedVisibilityScope.AnimatedPlayerContent(
    playerModifier: Modifier,
    visibilityState: State<Float>,
    fadeAlpha: Float,
    player: ExoPlayer,
    focusState: MutableState<Boolean>,
    autoPlay: Boolean,
) {
    val surfaceModifier = playerModifier.clipToBounds().graphicsLayer(
        remember(visibilityState, fadeAlpha) {
            GraphicsLayerBlock(0, visibilityState, fadeAlpha)
        } as GraphicsLayerScope.() -> Unit
    )
    // Keyed on player, focus state and autoPlay, so a new player or play mode gets a fresh
    // disposer.
    val disposer = remember(player, focusState, autoPlay) {
        PlayerDisposer(player, autoPlay, focusState)
    }
    // There are no keys, so one callback lives for the whole composition.
    val callback = remember { CallbackFactory(14) }
    val listener = remember(player, autoPlay) {
        PlayerListener(player, autoPlay, 3)
    }
    AndroidView(factory = disposer, modifier = surfaceModifier, onRelease = callback, update = listener)
}
