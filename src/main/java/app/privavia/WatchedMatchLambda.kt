/*
 * Checks whether the focused selection matches a given id, in three forms chosen by functionType.
 * Every form requires focus.isFocused, state.selected equal to focus.target, and the matching id.
 * Type 0 returns the details entry or null. Type 1 pairs the selection with that entry or returns
 * null. Any other type returns a Boolean that needs details.isLoaded instead of a non-null entry.
 */
package app.privavia

import app.details.DetailEntry

public class WatchedMatchLambda(public val functionType: Int) {

    public suspend operator fun invoke(state: ScreenState, focus: FocusState, id: Int): Any? {
        when (functionType) {
            0 -> {
                val details = state.details
                val selected = state.selected
                if (details != null) {
                    val entry = details.entry
                    if (entry != null && focus.isFocused && selected == focus.target && selected.id == id) {
                        return entry
                    }
                }
                return null
            }

            1 -> {
                val details = state.details
                val selected = state.selected
                var pair: Pair<Headers2, DetailEntry>? = null
                if (details != null) {
                    var entry = details.entry
                    if (entry != null) {
                        // Clears the entry when any focus condition fails, so pair stays null.
                        if (!focus.isFocused || selected != focus.target || selected.id != id) {
                            entry = null
                        }
                        if (entry != null) {
                            pair = selected to entry
                        }
                    }
                }
                return pair
            }

            else -> {
                val details = state.details
                val match = details != null &&
                    details.isLoaded &&
                    state.selected == focus.target &&
                    focus.target.id == id &&
                    focus.isFocused
                return match
            }
        }
    }
}
