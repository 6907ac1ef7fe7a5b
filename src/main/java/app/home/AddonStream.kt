package app.home

import ui.CardItem

/** A card for one addon catalog item; [itemId] is the id its preview is looked up by, when it has one. */
class AddonStream(val id: String, val itemId: String?) : CardItem()
