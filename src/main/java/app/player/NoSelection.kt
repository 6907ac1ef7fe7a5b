package app.player

import app.addons.AddonLoadState

object NoSelection {
    /** The chips of addons still awaited ([chips]) less those in [answered], whose streams have come. */
    fun mergeChips(chips: List<AddonLoadState>, answered: List<String>): List<AddonLoadState> =
        chips.filter { it.addonName !in answered }
}
