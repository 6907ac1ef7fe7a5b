package actions

/**
 * Bundles library entries with their per-type grouping, kept in insertion order, and the tab
 * descriptors.
 */
internal data class SimklLibraryProjection(
    val items: List<LibraryEntry2>,
    val itemsByStatus: LinkedHashMap<SimklMediaType, List<LibraryEntry2>>,
    val tabs: ArrayList<LibraryTabDescriptor>,
)
