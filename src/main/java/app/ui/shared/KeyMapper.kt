package app.ui.shared

import com.sysalin.tv.domain.model.MetaCompany

/**
 * Key functions of lazy rows that carry a key [prefix], given the item's index and the item (handed
 * on by app.account.IndexedItemCallback); [kind] picks the row. Guessed from the type (no caller
 * reads a key back): kind 4 is a company row's key, the prefix with the company's own tmdb id (the
 * index where it has none).
 */
class KeyMapper(private val prefix: String, private val kind: Int) : (Int, Any?) -> Any? {
    override fun invoke(index: Int, item: Any?): Any? = when (kind) {
        4 -> "${prefix}_${(item as MetaCompany).tmdbId ?: index}"
        else -> throw IllegalArgumentException("KeyMapper kind $kind")
    }
}
