/*
 * Fetches metadata for one item by trying addons in set order until one returns usable meta, and
 * returns one of three result types as Any. A source match returns SourceMatchResult.Matched, a
 * parsed meta is stored as a CacheEntry under both the caller's key and a per-addon key and
 * returned as MetaSuccess, and otherwise a MetaLoadResult carries the tried addon names and one
 * error per failed attempt. invoke wraps load so the repository's in-flight map drops cacheKey
 * once the call ends.
 */
package app.catalog

import android.util.Log
import com.sysalin.tv.domain.model.Addon
import kotlinx.coroutines.CoroutineScope
import mapper.MetaMapper
import prefetch.BackdropPrefetcher
import java.util.concurrent.CancellationException

internal class FetchMetaLambda(
 private val sourceUrl: String?,
 private val repository: MetaRepository,
 private val addons: LinkedHashSet<Pair<Addon, String>>,
 private val type: String,
 private val cacheKey: String,
) : suspend (CoroutineScope) -> Any {
 private suspend fun load(): Any {
  val appContext = repository.context
  val addonNames = linkedSetOf<String>()
  val errors = mutableListOf<AddonError>()
  var requestedAddonAttempted = false
  var allAddonsResolved = true
  // Null when no source URL was given, so the match check below never fires and every addon is
  // tried.
  val sourceAddonKey = sourceUrl?.let(repository::sourceKeyOf)

  for ((addon, metaId) in addons) {
   if (sourceAddonKey != null &&
    repository.sourceKeyOf(addon.baseUrl) == sourceAddonKey
   ) {
    Log.d(
     "MetaRepository",
     "Source addon matched, catalog meta is sufficient " +
      "addon=${addon.name} type=$type id=$metaId",
    )
    // Addons earlier in the set may already have been requested and failed before this return, and
    // their errors are discarded.
    return SourceMatchResult.Matched
   }
   val url = repository.buildUrl(addon.baseUrl, metaId, type)
   requestedAddonAttempted = true
   Log.d(
    "MetaRepository",
    "Trying meta addonId=${addon.id} addonName=${addon.name} type=$type" +
     " id=$metaId url=$url",
   )
   addonNames.add(addon.displayName)

   try {
    val response = repository.addonApi.getMeta(url)
    if (!response.raw().isSuccessful) {
     val code = response.raw().code
     val errorType = when (code) {
      404 -> ErrorType.MISSING
      else -> ErrorType.REQUEST_FAILED
     }
     // A 404 counts as the addon having no entry; any other status marks the run as not fully
     // resolved, which keeps allAddonAttemptsFailed false.
     if (code != 404) allAddonsResolved = false
     errors.add(
      AddonError(
       addonName = addon.displayName,
       type = errorType,
       rawMessage = response.raw().message.ifEmpty { "HTTP $code" },
      ),
     )
     continue
    }

    // Null when the body or its meta is missing or toDto yields null; that case records an error
    // but leaves allAddonsResolved unchanged.
    val dto = response.body()?.meta?.let { repository.toDto(it, type) }
    if (dto == null) {
     Log.d(
      "MetaRepository",
      "Meta response was null addonId=${addon.id} type=$type id=$metaId",
     )
     errors.add(repository.failureFor(addon))
     continue
    }
    val episodeFallback = appContext.getString(com.richflix.tv.R.string.episodes_episode)
    val meta = MetaMapper.toDomain(dto, episodeFallback)
    val headers = response.raw().headers
    val ttl = repository.cacheTtl(headers.get("Cache-Control"))
    // Example: a ttl of 60000 ms read at time T gives an expiry of T + 60000.
    val expiresAt = System.currentTimeMillis() + ttl
    val cacheEntry = CacheEntry(meta, expiresAt)
    repository.cache[cacheKey] = cacheEntry
    // Both caches hold the same entry object.
    repository.metaCache[repository.metaCacheKey(addon.baseUrl, metaId, type)] = cacheEntry
    Log.d(
     "MetaRepository",
     "Meta fetch success addonId=${addon.id} type=$type id=$metaId" +
      " ttl=${ttl}ms",
    )
    BackdropPrefetcher.prefetch(appContext, meta.backdropUrl)
    return MetaSuccess(meta)
   } catch (e: Exception) {
    // Cancellation is rethrown so the coroutine stops rather than being recorded as an addon
    // failure.
    if (e is CancellationException) throw e
    allAddonsResolved = false
    Log.d(
     "MetaRepository",
     "Meta fetch failed addonId=${addon.id} type=$type id=$metaId:" +
      " ${e.message}",
    )
    errors.add(
     AddonError(
      addonName = addon.displayName,
      type = ErrorType.REQUEST_FAILED,
      rawMessage = e.message
       ?: appContext.getString(com.richflix.tv.R.string.network_error_unknown),
     ),
    )
   }
  }

  // True only when every addon was tried and none failed other than with a 404 or an empty meta.
  val allAddonAttemptsFailed = requestedAddonAttempted &&
   addons.size == errors.size &&
   allAddonsResolved
  // Example: two addons, one 404 and one null meta, give two errors with allAddonsResolved still
  // true, so the flag is true.
  return MetaLoadResult(addonNames.toList(), errors, allAddonAttemptsFailed)
 }

 override suspend fun invoke(scope: CoroutineScope): Any {
  // The in-flight entry for this key is released on every outcome, including failures.
  try {
   return load()
  } finally {
   repository.inFlight.remove(cacheKey)
  }
 }
}
