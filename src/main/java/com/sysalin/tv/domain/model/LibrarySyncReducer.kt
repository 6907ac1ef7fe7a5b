package com.sysalin.tv.domain.model

/**
 * An item of the local library as stored; [updatedAt] is when it was last added or changed, [preview] what the
 * library list shows of it (none for an item that a fetched snapshot added).
 */
data class SavedLibraryItem(
    val id: String,
    val type: String,
    val updatedAt: Long,
    val preview: MetaPreview? = null,
)

/** An item of a library snapshot fetched from a sync service. */
data class LibraryItem(
    val id: String,
    val type: String,
)

data class LibrarySnapshotApplyResult(
    val state: List<SavedLibraryItem>,
)

/** Merges local edits and fetched snapshots into the stored library. */
object LibrarySyncReducer {
    /** [items] with [item] put first, replacing the stored item of the same id and type. */
    fun upsertLocal(items: List<SavedLibraryItem>, item: SavedLibraryItem, now: Long): List<SavedLibraryItem> =
        listOf(item.copy(updatedAt = now)) + items.filterNot { it.id == item.id && it.type == item.type }

    /**
     * The snapshot taken at [snapshotTime] replaces the stored items, except that items saved
     * locally after it are kept; a fetched item keeps the preview stored for it.
     */
    fun applySnapshot(
        current: List<SavedLibraryItem>,
        items: kotlin.collections.Collection<LibraryItem>,
        snapshotTime: Long,
    ): LibrarySnapshotApplyResult {
        val newer = current.filter { it.updatedAt > snapshotTime }
        val fetched = items
            .filter { remote -> newer.none { it.id == remote.id && it.type == remote.type } }
            .map { remote ->
                val stored = current.firstOrNull { it.id == remote.id && it.type == remote.type }
                SavedLibraryItem(remote.id, remote.type, snapshotTime, stored?.preview)
            }
        return LibrarySnapshotApplyResult(newer + fetched)
    }
}
