package app.ui.catalog

/** Written from its one use (CatalogSectionContent, kind 1): the count [counts] holds for the row [key], 0 when none. */
class LibraryOption(
    val counts: Map<String, Int>,
    val key: String,
    val kind: Int,
) : () -> Int {
    override fun invoke(): Int = counts[key] ?: 0
}
