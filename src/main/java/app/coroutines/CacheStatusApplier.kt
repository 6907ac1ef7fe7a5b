package app.coroutines

import app.bellebex.ActivityNavigator
import app.bellebex.AuthSessionLock
import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.domain.model.StreamBellebexCacheState
import com.sysalin.tv.domain.model.StreamBellebexCacheStatus

/**
 * Applies a cache look-up's [cacheStatus] (cached or not, by hash) with [credential]: a stream whose
 * hash is cached is marked CACHED; then, as AuthSessionLock, [hideCachedUncheckable] leaves out a
 * url-less torrent not known cached.
 */
class CacheStatusApplier(
    val cacheStatus: Map<String, Boolean>,
    val credential: ActivityNavigator,
    val hideCachedUncheckable: Boolean,
) : (Stream) -> Stream? {
    override fun invoke(stream: Stream): Stream? {
        val cached = stream.cacheKey?.let { cacheStatus[it] } == true
        val marked = if (cached) stream.copy(bellebexCacheStatus = StreamBellebexCacheStatus(StreamBellebexCacheState.CACHED)) else stream
        return AuthSessionLock(credential, hideCachedUncheckable)(marked)
    }
}
