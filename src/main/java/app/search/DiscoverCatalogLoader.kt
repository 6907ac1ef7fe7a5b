package app.search

import android.content.Context

/**
 * Loads the shared title list DiscoverSearch matches keypad input against.
 *
 * The first commit holds no such list (no asset or resource of titles), so this returns an empty
 * list; DiscoverSearch then loads again on its next refresh, and the keypad still matches the
 * caller's own vocabulary.
 */
object DiscoverCatalogLoader {
    fun load(context: Context): List<TitleSearchKey> = emptyList()
}
