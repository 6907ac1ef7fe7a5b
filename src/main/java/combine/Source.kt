package combine

/** One source that a [CombinedSource] joins with others. */
interface Source
