package sync

/** What a sync runs against; it can undo the local changes made under a set of keys. */
interface SyncTarget {
    suspend fun rollback(keys: Set<*>)
}
