package app.catalog

import com.sysalin.tv.domain.model.BellebexSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * What a stream load asks (written from app.ui.detail.StreamFetchCoroutine's key): the stream addons' base URLs,
 * whether plugins are on and grouped, the scrapers, the plugin repositories and the debrid settings, under a
 * [version]. No file has plugins, scrapers or their repositories, and the stream repository holds no debrid
 * settings, so those are off, empty and the defaults.
 */
data class StreamBundle(
    val version: Int,
    val addons: List<String>,
    val pluginsEnabled: Boolean,
    val pluginsGrouped: Boolean,
    val scrapers: List<String>,
    val repositories: List<String>,
    val bellebexSettings: BellebexSettings,
)

/** A stream load's cache key: the bundle's version, the video, its type, season and episode, the bundle's fingerprint. */
data class StreamCacheKey(
    val version: Int,
    val videoId: String,
    val type: String?,
    val season: Int?,
    val episode: Int?,
    val fingerprint: String,
)

/**
 * The stream loads by key (StreamRepository.streamCache): a key loaded before gives its last value again unless
 * [observe] is asked to refresh; otherwise the load runs, and its last value is kept once it ends.
 */
class StreamCache {
    private val last = java.util.concurrent.ConcurrentHashMap<StreamCacheKey, Any>()

    fun observe(key: StreamCacheKey, refresh: Boolean, load: () -> Flow<Any?>): Flow<Any?> = flow {
        val cached = last[key]
        if (cached != null && !refresh) {
            emit(cached)
        } else {
            var latest: Any? = null
            load().collect { value ->
                latest = value
                emit(value)
            }
            latest?.let { last[key] = it }
        }
    }
}
