package app.ui.detail

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/**
 * Focus properties of a detail tab (EpisodeItemRow): focusable only while navigation is enabled;
 * Up goes to [firstNeighbor] (the row above the tabs) and Down to [secondNeighbor] (the ratings
 * row, for the ratings tab) where they are given.
 */
class NeighborFocusRules(
    private val navigationEnabled: Boolean,
    private val firstNeighbor: FocusRequester?,
    private val secondNeighbor: FocusRequester?,
    private val kind: Int,
) : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        properties.canFocus = navigationEnabled
        if (firstNeighbor != null) properties.up = firstNeighbor
        if (secondNeighbor != null) properties.down = secondNeighbor
    }
}
