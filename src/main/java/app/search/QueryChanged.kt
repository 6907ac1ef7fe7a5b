/*
 * Search event carrying new query text; equality, hashing and string form depend only on query,
 * which gives it value semantics.
 */
package app.search

class QueryChanged(
    val query: String
) : SearchEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryChanged) return false
        if (query != other.query) return false
        return true
    }

    override fun hashCode(): Int {
        return query.hashCode()
    }

    override fun toString(): String {
        return "QueryChanged(query=$query)"
    }
}
