package app.bellebex

import com.sysalin.tv.domain.model.StreamBellebexCacheState

object KeyProvider {
    /** Cache states a stream's hash is not looked up again in: a stream known cached. */
    val blockedStates: Set<StreamBellebexCacheState> = setOf(StreamBellebexCacheState.CACHED)
}
