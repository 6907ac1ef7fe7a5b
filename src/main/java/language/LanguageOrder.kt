package language

/**
 * Worked out from its caller (app.home.SortComparators, the tie-break of videos by language): a video in the
 * wanted language ranks 0 and comes first, any other (or none) ranks 1.
 */
object LanguageOrder {
    @JvmStatic
    fun rank(language: String, iso6391: String?): Int = if (iso6391 != null && iso6391.equals(language, ignoreCase = true)) 0 else 1
}
