/*
 * Resolves metadata for one id and type and emits the outcome to the collector. The outcome comes
 * from one of three places: an unexpired cache entry, a request already running for the same key,
 * or a new lookup. The repository supplies the shared cache, the in-flight request map, the
 * coroutine scope and the rules for matching ids and types. A new lookup first emits CatalogIdle
 * and gathers addon and id pairs into an ordered set. If any pairs exist, one shared deferred
 * request resolves them; otherwise matching meta addons are queried one by one here, and the first
 * usable response is cached and emitted.
 */
package app.catalog

import com.sysalin.tv.domain.model.Addon
import com.richflix.tv.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import mapper.MetaMapper

class MetaFetchFlow(
    private val repository: MetaRepository,
    private val rawId: String,
    private val type: String,
    private val language: String
) {
    suspend fun collect(collector: FlowCollector<Any>) {
        val key = repository.cacheKey(rawId, type)

        // An expired entry is removed so that the lookup below replaces it instead of serving
        // stale metadata.
        repository.cache[key]?.let { cached ->
            if (!cached.isExpired()) {
                collector.emit(CatalogLoaded(cached.meta))
                return
            }
            repository.cache.remove(key)
        }

        // Reuse a running request for the same key; only a failed result leads to a fresh lookup
        val inFlight = repository.inFlight[key]
        if (inFlight != null) {
            when (val existing = inFlight.await()) {
                is MetaSuccess -> {
                    collector.emit(CatalogLoaded(existing.meta))
                    return
                }
                is SourceMatchResult -> {
                    collector.emit(CatalogError("Source addon sufficient", -9999))
                    return
                }
                is MetaLoadResult -> Unit
            }
        }

        collector.emit(CatalogIdle)

        val cleanId = rawId.trim()
        val stremioId = repository.alternateId(cleanId, type)

        // Addons exposing a meta resource
        val addons = repository.getAddons()
        val metaAddons = addons.filter { it.resources.any { r -> r.name == "meta" } }

        // Addons that match and support the requested entry
        val terminalCandidates = linkedSetOf<Pair<Addon, String>>()

        addons.forEach { addon ->
            if (repository.matchesId(addon, cleanId) && repository.supportsType(addon, type)) {
                terminalCandidates.add(addon to cleanId)
            }
        }

        // Pairs for stremioId are only added when it differs from cleanId ignoring case. Ids
        // differing only in case would otherwise form distinct pairs for the same addon.
        if (!cleanId.equals(stremioId, ignoreCase = true)) {
            addons.forEach { addon ->
                if (repository.matchesId(addon, stremioId) && repository.supportsType(addon, type)) {
                    terminalCandidates.add(addon to stremioId)
                }
            }
        }

        // Only the first meta addon that supports the type is considered, and it adds at most one
        // pair, preferring cleanId over stremioId.
        metaAddons.firstOrNull { repository.supportsType(it, type) }?.let { addon ->
            when {
                repository.matchesId(addon, cleanId) -> terminalCandidates.add(addon to cleanId)
                repository.matchesId(addon, stremioId) -> terminalCandidates.add(addon to stremioId)
            }
        }

        // Fall back to addons without id prefixes if nothing matched
        if (terminalCandidates.isEmpty()) {
            // This fallback tries only cleanId on addons without prefixes. Only the first
            // prefix-free meta addon below may also match stremioId.
            addons.forEach { addon ->
                if (repository.matchesId(addon, cleanId) && addon.idPrefixes.isEmpty()) {
                    terminalCandidates.add(addon to cleanId)
                }
            }

            metaAddons.firstOrNull { it.idPrefixes.isEmpty() }?.let { addon ->
                when {
                    repository.matchesId(addon, cleanId) -> terminalCandidates.add(addon to cleanId)
                    repository.matchesId(addon, stremioId) -> terminalCandidates.add(addon to stremioId)
                }
            }
        }

        // Resolve through one shared request per key
        if (terminalCandidates.isNotEmpty()) {
            // If another caller stores a deferred between the map lookup and putIfAbsent, that
            // stored one is awaited, and the one just created is not awaited here.
            val deferred = repository.inFlight[key] ?: repository.scope.async {
                repository.fetchMetaFromTerminalAddons(language, terminalCandidates, type, key)
            }.let { created ->
                repository.inFlight.putIfAbsent(key, created) ?: created
            }

            when (val result = deferred.await()) {
                is MetaSuccess -> collector.emit(CatalogLoaded(result.meta))
                is SourceMatchResult -> collector.emit(CatalogError("Source addon sufficient", -9999))
                is MetaLoadResult -> {
                    // When allMissing is set the error carries -9998; any other failure mix
                    // carries no code.
                    val errCode = if (result.allMissing) -9998 else null
                    collector.emit(CatalogError(repository.errorMessage(cleanId, type, result.addonNames, result.failures), errCode))
                }
            }
        } else {
            // Otherwise query the meta addons whose raw types match directly
            val fallbackMatchCandidates = addons.filter {
                it.rawTypes.any { t -> t.equals(type, ignoreCase = true) } && it.resources.any { r -> r.name == "meta" }
            }

            val failures = mutableListOf<AddonError>()
            val checkedAddonNames = linkedSetOf<String>()

            for (addon in fallbackMatchCandidates) {
                checkedAddonNames += addon.displayName
                val url = repository.buildUrl(addon.baseUrl, cleanId, type)
                try {
                    val response = repository.addonApi.getMeta(url)

                    if (!response.raw().isSuccessful) {
                        // Example: a 404 is recorded as MISSING and a 500 as REQUEST_FAILED. An
                        // empty status message becomes "HTTP 500".
                        val errorType = if (response.raw().code == 404) ErrorType.MISSING else ErrorType.REQUEST_FAILED
                        failures += AddonError(addon.displayName, errorType, response.raw().message.ifEmpty { "HTTP ${response.raw().code}" })
                        continue
                    }

                    // A null body, a body without meta, or a null result from toDto falls through
                    // to failureFor.
                    val metaDto = response.body()?.meta?.let { repository.toDto(it, type) }
                    if (metaDto != null) {
                        val domainMeta = MetaMapper.toDomain(metaDto, repository.context.getString(R.string.episodes_episode))
                        // Expiry is the current time plus the TTL derived from Cache-Control. The
                        // same entry is stored under both the flow key and the per-addon request
                        // key.
                        val ttlMs = repository.cacheTtl(response.raw().headers["Cache-Control"])
                        val entry = CacheEntry(domainMeta, System.currentTimeMillis() + ttlMs)
                        repository.cache[key] = entry
                        val requestKey = repository.metaCacheKey(addon.baseUrl, cleanId, type)
                        repository.metaCache[requestKey] = entry
                        collector.emit(CatalogLoaded(domainMeta))
                        return
                    }

                    failures += repository.failureFor(addon)
                } catch (exception: CancellationException) {
                    // Rethrowing keeps coroutine cancellation working instead of recording it as
                    // an addon failure and moving to the next addon.
                    throw exception
                } catch (exception: Exception) {
                    failures += AddonError(addon.displayName, ErrorType.REQUEST_FAILED, exception.message ?: repository.context.getString(R.string.network_error_unknown))
                }
            }

            // An empty candidate list means no addon offers a meta resource for this raw type.
            val errMsg = if (fallbackMatchCandidates.isEmpty()) {
                repository.context.getString(R.string.error_meta_no_supported_addon, cleanId)
            } else {
                repository.errorMessage(cleanId, type, checkedAddonNames.toList(), failures)
            }
            // none is true on an empty list, so -9998 is also sent when there were no failures at
            // all. Example: two 404 failures give -9998, while a 404 plus a thrown exception give
            // null.
            val errCode = if (failures.none { it.type != ErrorType.MISSING }) -9998 else null
            collector.emit(CatalogError(errMsg, errCode))
        }
    }
}
