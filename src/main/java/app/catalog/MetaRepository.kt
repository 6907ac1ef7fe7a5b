package app.catalog

import android.content.Context
import com.richflix.tv.R
import com.sysalin.tv.data.remote.api.AddonApi
import com.sysalin.tv.data.remote.dto.MetaDto
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.enabledAddons
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Loads a title's meta from the installed addons (MetaFetchFlow, FetchMetaLambda), with an in-memory cache whose
 * entries expire after the addon's Cache-Control max-age, and one shared request per key.
 */
@Singleton
class MetaRepository @Inject constructor(
    @ApplicationContext val context: Context,
    val addonApi: AddonApi,
    private val addonRepository: AddonRepository,
) {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Meta by [cacheKey]. */
    val cache: MutableMap<String, CacheEntry> = ConcurrentHashMap()

    /** Meta by [metaCacheKey] (one addon's answer). */
    val metaCache: MutableMap<String, CacheEntry> = ConcurrentHashMap()

    /** The running request of each [cacheKey]. */
    val inFlight: ConcurrentHashMap<String, Deferred<Any>> = ConcurrentHashMap()

    /**
     * The external (IMDb) id of [id] for a trailer search (app.ui.ResolveStreamAction kind 0, written from its call);
     * no file holds a look-up for one, so none is found.
     */
    @Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
    suspend fun findExternalId(id: String, type: String, season: Int?): String? = null

    fun cacheKey(rawId: String, type: String): String = "${type.trim().lowercase()}:${rawId.trim()}"

    fun metaCacheKey(baseUrl: String, id: String, type: String): String =
        "${sourceKeyOf(baseUrl)}|${type.trim().lowercase()}|$id"

    /** The cached meta of a title, while it has not expired. */
    fun getCachedMeta(type: String, id: String): Meta? =
        cache[cacheKey(id, type)]?.takeUnless { it.isExpired() }?.meta

    /** An episode id ("tt123:1:2") also names its series ("tt123"); any other id has no other form. */
    fun alternateId(cleanId: String, type: String): String = cleanId.substringBefore(':')

    /**
     * A title's meta: [CatalogLoaded] from the cache when it holds it, else [CatalogIdle] and then [CatalogLoaded]
     * or [CatalogError] from the addons (MetaFetchFlow).
     */
    @Suppress("UNCHECKED_CAST")
    fun cachedFlow(type: String, id: String): Flow<CatalogEvent<Meta>> =
        flow<Any> { MetaFetchFlow(this@MetaRepository, id, type, Locale.getDefault().language).collect(this) }
            as Flow<CatalogEvent<Meta>>

    /** Like [cachedFlow], but drops the cached meta first so the addons are asked again. */
    fun fetchFlow(type: String, id: String): Flow<CatalogEvent<Meta>> = flow {
        cache.remove(cacheKey(id, type))
        emitAll(cachedFlow(type, id))
    }

    /** The enabled installed addons, in their order. */
    suspend fun getAddons(): List<Addon> = addonRepository.installedAddons.first().enabledAddons()

    /** An addon without id prefixes takes any id. */
    fun matchesId(addon: Addon, id: String): Boolean =
        addon.idPrefixes.isEmpty() || addon.idPrefixes.any { id.startsWith(it) }

    fun supportsType(addon: Addon, type: String): Boolean =
        addon.rawTypes.any { it.equals(type, ignoreCase = true) }

    /** The addon protocol's meta URL: `<base>/meta/<type>/<id>.json`. */
    fun buildUrl(baseUrl: String, id: String, type: String): String =
        "${baseUrl.trimEnd('/')}/meta/$type/${URLEncoder.encode(id, "UTF-8").replace("+", "%20")}.json"

    /** Two URLs of one addon give one key (case, a trailing slash and the manifest file name aside). */
    fun sourceKeyOf(url: String): String =
        url.trim().removeSuffix("/manifest.json").trimEnd('/').lowercase()

    /** The addon's meta, with the requested type where it sent none; null when it names no id or title. */
    fun toDto(meta: MetaDto, type: String): MetaDto? {
        if (meta.id.isNullOrBlank() || meta.name.isNullOrBlank()) return null
        return if (meta.type.isNullOrBlank()) meta.copy(type = type) else meta
    }

    /** The Cache-Control max-age in milliseconds; five minutes when the header gives none. */
    fun cacheTtl(cacheControl: String?): Long {
        val maxAge = cacheControl
            ?.split(',')
            ?.map { it.trim() }
            ?.firstOrNull { it.startsWith("max-age=", ignoreCase = true) }
            ?.substringAfter('=')
            ?.trim()
            ?.toLongOrNull()
        return if (maxAge != null && maxAge > 0) maxAge * 1000L else DEFAULT_TTL_MS
    }

    /** An addon that answered without a meta lacks the item. */
    fun failureFor(addon: Addon): AddonError =
        AddonError(addon.displayName, ErrorType.MISSING, "Meta not found")

    /** The message of a failed load: each addon's failure, or that no addon supports the id. */
    fun errorMessage(id: String, type: String, addonNames: List<String>, failures: List<AddonError>): String {
        if (addonNames.isEmpty() || failures.isEmpty()) {
            return context.getString(R.string.error_meta_no_supported_addon, id)
        }
        return failures.joinToString("\n") { "${it.addonName}: ${it.rawMessage}" }
    }

    /**
     * Asks the candidate addons, each with its own id, in order; the first meta wins and is cached under [key].
     * Returns a [MetaSuccess], [SourceMatchResult.Matched] or a [MetaLoadResult].
     */
    suspend fun fetchMetaFromTerminalAddons(
        language: String,
        candidates: LinkedHashSet<Pair<Addon, String>>,
        type: String,
        key: String,
    ): Any = coroutineScope {
        FetchMetaLambda(null, this@MetaRepository, candidates, type, key).invoke(this)
    }

    companion object {
        private const val DEFAULT_TTL_MS = 300_000L

        /** Preference key of the title id whose IMDb trivia is shown (data/local ImdbTriviaLookup's putTriviaId). */
        val triviaIdKey = androidx.datastore.preferences.core.stringPreferencesKey("trivia_id")
    }
}
