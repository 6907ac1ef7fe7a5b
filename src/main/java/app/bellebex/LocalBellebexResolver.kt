package app.bellebex

import app.coroutines.CacheStatusApplier
import app.navigation.NavArgumentFactory
import com.sysalin.tv.data.local.BellebexSettingsStore
import com.sysalin.tv.domain.model.AddonStreams
import kotlinx.coroutines.flow.first

class LocalBellebexResolver(
    private val dataStore: BellebexSettingsStore,
    private val localBellebexService: ProfileLockScreen
) {
    /**
     * Looks up the cache status of the streams when a local cache-check credential is active.
     * Returns the input unchanged when there is no such credential or nothing to look up.
     */
    suspend fun filterStreamsByCacheStatus(allStreams: List<AddonStreams>): List<AddonStreams> {
        // Without an active local cache-check credential, nothing is looked up and the streams
        // come back exactly as given.
        val resolver = getResolverCredential() ?: return allStreams

        // Distinct cache keys, skipping streams whose cache state is in blockedStates.
        val hashes = allStreams
            .flatMap { group ->
                group.streams.mapNotNull { stream ->
                    stream.cacheKey?.takeIf { stream.bellebexCacheStatus?.state !in KeyProvider.blockedStates }
                }
            }
            .distinct()
        if (hashes.isEmpty()) return allStreams

        // When the lookup returns null, the credential is still applied with hideCachedUncheckable
        // set, rather than returning the input untouched.
        val cacheStatus = localBellebexService.fetchCacheStatus(resolver, hashes)
            ?: return allStreams.applyAll(
                AuthSessionLock(resolver, hideCachedUncheckable = true)
            )

        return allStreams.applyAll(
            CacheStatusApplier(cacheStatus, resolver, hideCachedUncheckable = true)
        )
    }

    /**
     * Returns a credential only when playable-link resolution is enabled and its provider matches
     * LocalTorrentCacheCheck; otherwise null.
     */
    suspend fun getResolverCredential(): ActivityNavigator? {
        // Reads just the first emitted settings snapshot, so later changes are not observed here.
        val settings = dataStore.settings.first()
        return settings.activeResolverCredential
            ?.takeIf {
                settings.canResolvePlayableLinks &&
                    NavArgumentFactory.matches(it.provider, IndexedLambda.LocalTorrentCacheCheck)
            }
    }

    // Applies the active credential to the streams without looking up their cache status.
    suspend fun filterWithCredential(allStreams: List<AddonStreams>): List<AddonStreams> {
        val credential = getResolverCredential() ?: return allStreams
        return allStreams.applyAll(AuthSessionLock(credential))
    }
}
