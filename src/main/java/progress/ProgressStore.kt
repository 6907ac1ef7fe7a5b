package progress

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

/**
 * The progress cache that `ProgressCacheLoader.loadProgress` fills, written from that one caller with only what it
 * reads: each title's cached progress by key, the keys being loaded, the lock over both and the limit on loads at
 * once. No file says where a title's progress is fetched from or which screen asks for it, so nothing makes a store
 * and `loadProgress` has no caller.
 */
interface ProgressStore {
    val cacheMutex: Mutex
    val progressCache: MutableStateFlow<Map<String, CachedProgress>>
    val pendingKeys: MutableSet<String>
    val loadSemaphore: Semaphore

    suspend fun fetch(key: String, contentType: String): CachedProgress?

    /** A title's cached progress: its own position and its entries' (keyed as the store keys them). */
    interface CachedProgress {
        val position: Long
        val entries: Map<String, CachedProgress>
    }

    companion object {
        suspend fun fetchProgress(store: ProgressStore, key: String, contentType: String): CachedProgress? =
            store.fetch(key, contentType)
    }
}
