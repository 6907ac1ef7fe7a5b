package progress

/** A watched item to report: its ids, kind, category, title, local ids and, for a show, the episode. */
class ProgressAction(
    val ids: ExternalIds,
    val kind: MediaKind? = null,
    val category: Category? = null,
    val title: String? = null,
    val localId: String? = null,
    val localIds: Set<String> = emptySet(),
    val episode: Episode? = null,
) {
    /** A catalogue category; its type reads "movie", "film", "series", ... */
    class Category(val type: String?)

    /** The episode watched; isApproximate means season and number may not be the catalogue's. */
    class Episode(
        val season: Int?,
        val number: Int?,
        val title: String? = null,
        val tmdbId: Long? = null,
        val tvdbId: Long? = null,
        val isApproximate: Boolean = false,
    )
}
