package tracking

/**
 * A tracked category an item is removed from, named by [label] in the removal confirmation, with
 * the [kinds] of tracking data the removal deletes.
 */
data class CategoryType(
    val label: String,
    val kinds: Set<TrackingKind>,
)
