package app.player

import androidx.compose.runtime.MutableState

/**
 * The player controls' view-model actions (PlayerOverlayContent2 variant 1 builds kinds 2 to 17 and hands each to
 * [PlayerOverlayContent.Controls] by position), written from those calls: no line shows which control runs which
 * or what it does, so each does nothing.
 */
class P2pContent(
    @Suppress("unused") private val viewModel: StreamPlayerViewModel,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() = Unit
}

/** The player controls' one-argument selection (PlayerOverlayContent2 variant 1, kind 2); as for [P2pContent], nothing. */
class BufferNetworkContent(
    @Suppress("unused") private val viewModel: StreamPlayerViewModel,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}

/**
 * The player controls' two actions over a state (PlayerOverlayContent2 variant 1: kind 2 over the player's state,
 * kind 3 over a selection); as for [P2pContent], nothing.
 */
class StreamSelectionContent(
    @Suppress("unused") private val viewModel: StreamPlayerViewModel,
    @Suppress("unused") private val state: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() = Unit
}

/** A panel open over the player ([PlayerUiState.overlay]); no file opens one yet. */
interface OverlayPanel
