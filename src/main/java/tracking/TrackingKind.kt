package tracking

/** A kind of tracking data that removing an item from a tracked category also deletes. */
enum class TrackingKind {
    WATCHED_HISTORY,
    RATING,
}
