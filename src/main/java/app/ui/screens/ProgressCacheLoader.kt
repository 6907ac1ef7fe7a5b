/*
 * Holds two suspend routines. refreshFlag moves focus back to a drawer item once its flags are
 * set. loadProgress fills ProgressStore's shared progressCache for a single key. It checks and
 * reserves the key in pendingKeys under cacheMutex and fetches while holding a loadSemaphore
 * permit. It merges any result into the cache, then releases the reservation under the mutex even
 * after cancellation. The reservation means concurrent calls for the same key perform only one
 * fetch.
 */
package app.ui.screens

import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.withLock
import progress.ProgressStore
import kotlin.coroutines.coroutineContext

/**
 * Suspend bodies for restoring focus on a drawer item and for loading a title's progress into the cache.
 */
class ProgressCacheLoader {

    /** Waits two frames, requests focus on the selected drawer item and clears [state]. */
    suspend fun refreshFlag(
        flag: Boolean,
        title: String?,
        items: List<DrawerItem>,
        owner: Map<String, androidx.compose.ui.focus.FocusRequester>,
        state: androidx.compose.runtime.MutableState<Boolean>,
        progress: androidx.compose.runtime.MutableState<Boolean>
    ) {
        // If any of the three is false, nothing happens and state keeps its value.
        if (flag && state.value && progress.value) {
            // Falls back to the first item's route when title is null. With no title and an empty
            // list, state is cleared and the function returns.
            val label = title ?: items.firstOrNull()?.route ?: run {
                state.value = false
                return
            }
            val ident = owner[label]
            if (ident == null) {
                state.value = false
            } else {
                // state stays true during the two-frame wait and is cleared only after the focus
                // request.
                repeat(2) {
                    androidx.compose.runtime.withFrameNanos { }
                }
                // runCatching swallows any exception from requestFocus, such as a requester not
                // yet attached, so state is still cleared.
                runCatching { ident.requestFocus() }
                state.value = false
            }
        }
    }

    /** Loads progress for [key] unless it already has progress or is being loaded. */
    suspend fun loadProgress(store: ProgressStore, key: String, progress: WatchProgress) {
        val shouldEnqueue = store.cacheMutex.withLock {
            val status = store.progressCache.value
            val requested = store.pendingKeys
            val existing = status[key]
            // An entry only counts as loaded if its own position or any entry's position is above
            // 0. Example: position 0 with every entry at 0 is fetched again.
            if (existing != null &&
                ((existing.position > 0L) || existing.entries.values.any { it.position > 0L })) {
                false
            } else {
                // A key already in pendingKeys is being loaded by another call, so this call
                // returns without fetching.
                if (key in requested) {
                    false
                } else {
                    requested.add(key)
                    true
                }
            }
        }

        if (!shouldEnqueue) {
            return
        }

        try {
            // acquire sits outside the inner try, so release runs only after a permit was actually
            // obtained. If the call is cancelled while waiting, the outer finally still frees the
            // key.
            store.loadSemaphore.acquire()
            try {
                val loaded = ProgressStore.fetchProgress(store, key, progress.contentType)
                if (loaded != null) {
                    // A null result leaves the cache unchanged, so a later call can retry this
                    // key.
                    store.progressCache.update { it + Pair(key, loaded) }
                }
            } finally {
                store.loadSemaphore.release()
            }
        } finally {
            // NonCancellable lets the mutex be taken even in a cancelled coroutine. Otherwise the
            // key could stay in pendingKeys and block every future load of it.
            withContext(NonCancellable) {
                store.cacheMutex.withLock {
                    store.pendingKeys.remove(key)
                }
            }
        }
    }
}
