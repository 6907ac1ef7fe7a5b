package app.home

import ui.CardItem

/**
 * A card for one addon catalog item; [itemId] is the id its preview is looked up by, when it has one, and
 * [addonId] the addon it came from, when known.
 */
class AddonStream(val id: String, val itemId: String?, val addonId: String? = null) : CardItem()
