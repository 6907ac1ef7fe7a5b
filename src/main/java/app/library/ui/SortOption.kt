package app.library.ui

/** How the library screen orders its items; [key] is what the sort preference stores. */
enum class SortOption(val key: String) {
    /** The remote provider's own order (LibraryRanks). */
    DEFAULT("default"),

    /** Newest added first. */
    ADDED_DESC("added_desc");

    companion object {
        val all: List<SortOption> = entries

        /** Offered while an authenticated remote source is shown. */
        val trackingOptions: List<SortOption> = listOf(DEFAULT, ADDED_DESC)

        /** Offered for the local library, which has no provider order. */
        val localOptions: List<SortOption> = listOf(ADDED_DESC)
    }
}
