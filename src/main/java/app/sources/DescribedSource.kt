package app.sources

/** A source with a [descriptor], whose kind data/SortComparator kind 8 orders by (in no file: written with the members called). */
interface DescribedSource {
    val descriptor: SourceDescriptor
}

class SourceDescriptor(@JvmField val kind: Enum<*>)
