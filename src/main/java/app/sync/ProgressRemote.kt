package app.sync

import io.github.jan.supabase.postgrest.Postgrest
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex

/**
 * The backend side of the watch-progress sync: its functions (sync_pull_watch_progress,
 * sync_get_watch_progress_delta_cursor) are called through [postgrest].
 */
@Singleton
class ProgressRemote @Inject constructor(
    val postgrest: Postgrest,
) {
    private val locks = ConcurrentHashMap<Int, Mutex>()

    /** One lock per key, so pushes for the same key run one after another (search CatalogRefreshCoroutine). */
    fun lockFor(key: Int): Mutex = locks.getOrPut(key) { Mutex() }
}
