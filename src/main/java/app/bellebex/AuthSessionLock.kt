package app.bellebex

import com.sysalin.tv.domain.model.AddonStreams
import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.domain.model.StreamBellebexCacheState

/**
 * Applies [credential] to a stream without a cache look-up: with [hideCachedUncheckable] a torrent
 * only the local bellebex account could play (no url) is left out unless it is known cached.
 */
class AuthSessionLock(
    val credential: ActivityNavigator,
    val hideCachedUncheckable: Boolean = false,
) : (Stream) -> Stream? {
    override fun invoke(stream: Stream): Stream? =
        stream.takeUnless {
            hideCachedUncheckable && it.needsLocalBellebexResolve() &&
                it.bellebexCacheStatus?.state != StreamBellebexCacheState.CACHED
        }
}

/** Each group with [apply] run on its streams; a stream it returns null for is left out. */
fun List<AddonStreams>.applyAll(apply: (Stream) -> Stream?): List<AddonStreams> =
    map { group -> group.copy(streams = group.streams.mapNotNull(apply)) }
