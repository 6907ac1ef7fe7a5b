/*
 * Search event naming a recent query to remove; two instances are equal and hash alike exactly
 * when their query strings match.
 */
package app.search

class RemoveRecentSearch(
    val query: String
) : SearchEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveRecentSearch) return false
        if (query != other.query) return false
        return true
    }

    override fun hashCode(): Int {
        return query.hashCode()
    }

    override fun toString(): String {
        return "RemoveRecentSearch(query=$query)"
    }
}
