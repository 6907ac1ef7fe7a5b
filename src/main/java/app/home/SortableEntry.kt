package app.home

/** An entry the home lists order by an optional position; null sorts last. */
interface SortableEntry {
    val sortOrder: Int?
}
