/*
 * Wraps a ContentItem as a CardItem whose equality, hash and text form all come only from that
 * item, so entries with equal items compare equal.
 */
package app.home

import ui.CardItem

class ContinueWatchingEntry(
    val item: ContentItem
) : CardItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContinueWatchingEntry) return false
        if (item != other.item) return false
        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "ContinueWatching(item=$item)"
    }
}
