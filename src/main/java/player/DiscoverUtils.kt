package player

import app.player.PlayerUiState

/** Sizing helpers for the player's source selection. */
object DiscoverUtils {
    /**
     * The width and height to ask a selected source for. The player's state holds no video size yet, so both
     * are null (no preference) whatever [preferSource] says.
     */
    @Suppress("UNUSED_PARAMETER")
    fun resolveSize(state: PlayerUiState, preferSource: Boolean): Pair<Int?, Int?> = Pair(null, null)
}
