package app.sources

/** A source of library items, as data's TransformingFlow (kind 17) takes it; data/SortComparator kind 5 orders sources by their [kind]. */
interface LibrarySource {
    fun kind(): Enum<*>
}
