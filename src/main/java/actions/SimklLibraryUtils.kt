/*
 * Decides which parts of a cached library need refetching, and merges fetched entries into the
 * cache. The three has* checks compare per-media-type timestamp headers from two AuthRepository
 * snapshots, and each returns true when there is no earlier snapshot. applyDelta overlays a
 * partial response onto the current list, keyed by each entry's key. retainAuthoritative prunes
 * entries that are absent from a full response. Both merge functions return lists sorted by the
 * shared comparator.
 */
package actions

import app.catalog.MultiLambda
import app.util.castTo

/**
 * Sorts by three keys in turn, taken from MultiLambda indices 12, 13 and 14.
 */
internal val comparator: Comparator<LibraryEntry2> = compareBy(MultiLambda(12).castTo(), MultiLambda(13).castTo(), MultiLambda(14).castTo())

/** True when there is no previous snapshot or any per-type list stamp differs. */
internal fun hasAnyChange(previous: AuthRepository?, current: AuthRepository): Boolean {
    previous ?: return true
    return SimklMediaType.entries.any { type ->
        val currentStamps = current.headersFor(type)
        val previousStamps = previous.headersFor(type)
        currentStamps.planToWatchAt != previousStamps.planToWatchAt || currentStamps.watchingAt != previousStamps.watchingAt ||
            currentStamps.completedAt != previousStamps.completedAt || currentStamps.holdAt != previousStamps.holdAt ||
            currentStamps.droppedAt != previousStamps.droppedAt || currentStamps.removedFromListAt != previousStamps.removedFromListAt
    }
}

/**
 * Compares only the ratedAt stamps; any type whose stamp differs yields true.
 */
internal fun hasChangedKey(previous: AuthRepository?, current: AuthRepository): Boolean {
    previous ?: return true
    return SimklMediaType.entries.any { type -> previous.headersFor(type).ratedAt != current.headersFor(type).ratedAt }
}

/**
 * Compares only the playbackAt stamps, per type, in the same way.
 */
internal fun hasChangedIndex(previous: AuthRepository?, current: AuthRepository): Boolean {
    previous ?: return true
    return SimklMediaType.entries.any { type -> previous.headersFor(type).playbackAt != current.headersFor(type).playbackAt }
}

internal fun applyDelta(current: List<LibraryEntry2>, delta: SimklAllItemsResponse): List<LibraryEntry2> {
    // Entries whose key() is null are left out of the map, so they vanish from the result; on a
    // duplicate key the later entry wins.
    val byKey = current.mapNotNull { entry -> entry.key()?.let { it to entry } }.toMap().toMutableMap()
    val incoming = mutableListOf<LibraryEntry2>()

    // Only sections present (non-null) in the delta are merged, and a missing section leaves those
    // entries untouched.
    val types = buildSet {
        if (delta.shows != null) add(SimklMediaType.SHOWS)
        if (delta.movies != null) add(SimklMediaType.MOVIES)
        if (delta.anime != null) add(SimklMediaType.ANIME)
    }
    types.forEach { type ->
        delta.itemsOfType(type).forEach { entry ->
            entry.key()?.let { byKey[it] = entry }
            // Every incoming entry is kept here, including keyless ones, so it can drive the
            // duplicate-media pruning below.
            incoming += entry
        }
    }
    // Drop older entries that point at the same media as an incoming entry.
    incoming.forEach { entry ->
        val meta = entry.meta() ?: return@forEach
        // This is an identity comparison: an older entry goes only if it holds the very same meta
        // object, and the incoming entry itself is kept.
        byKey.entries.removeIf { (_, value) -> value.meta() === meta && value !== entry }
    }
    return byKey.values.sortedWith(comparator)
}

internal fun retainAuthoritative(current: List<LibraryEntry2>, authoritative: SimklAllItemsResponse): List<LibraryEntry2> {
    val liveKeys = SimklMediaType.entries.flatMap { type ->
        authoritative.itemsOfType(type).mapNotNull { it.key() }
    }.toSet()
    // Entries with a null key never match liveKeys and are dropped.
    return current.filter { entry -> entry.key() in liveKeys }.sortedWith(comparator)
}
