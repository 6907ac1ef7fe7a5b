package app.catalog

/** A contributor as the supporters screen lists it: sorted by name and by its two counts. */
data class ContributorItem(
    val name: String,
    val primaryCount: Int,
    val secondaryCount: Int,
)
