package app.catalog

import com.sysalin.tv.data.remote.api.AddonApi
import com.sysalin.tv.data.remote.dto.MetaPreviewDto
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.PosterShape
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.net.URLEncoder
import javax.inject.Inject
import javax.inject.Singleton

/** Loads one page of an addon's catalog as a [CatalogRow]. */
@Singleton
class CatalogRepository @Inject constructor(
    private val addonApi: AddonApi,
) {
    /**
     * One page of the catalog [catalogId] of the addon at [baseUrl]: [CatalogIdle], then [CatalogLoaded] with the
     * page as a row or [CatalogError]. [skip] is sent only when the catalog supports it and is above 0; [extras]
     * (e.g. "search") go into the URL's extra segment. [source] names the asking screen (HomeScreen.SEARCH, ...).
     */
    fun fetchCatalog(
        baseUrl: String,
        addonId: String,
        addonName: String,
        catalogId: String,
        catalogName: String,
        type: String,
        skip: Int,
        skipStep: Int,
        extras: Map<String, String>,
        supportsSkip: Boolean,
        source: Any?,
    ): Flow<CatalogEvent<CatalogRow>> = flow {
        emit(CatalogIdle)
        val extraArgs = LinkedHashMap(extras)
        if (supportsSkip && skip > 0) extraArgs["skip"] = skip.toString()
        val url = catalogUrl(baseUrl, type, catalogId, extraArgs)
        val event: CatalogEvent<CatalogRow> = try {
            val response = addonApi.getCatalog(url)
            if (!response.isSuccessful) {
                CatalogError(response.message().ifBlank { "HTTP ${response.code()}" }, response.code())
            } else {
                val items = response.body()?.metas.orEmpty().mapNotNull { toPreview(it, type) }
                CatalogLoaded(
                    CatalogRow(
                        addonId = addonId,
                        addonName = addonName,
                        addonBaseUrl = baseUrl,
                        catalogId = catalogId,
                        catalogName = catalogName,
                        type = ContentType.fromString(type),
                        rawType = type,
                        items = items,
                        hasMore = supportsSkip && items.isNotEmpty(),
                        skipStep = skipStep,
                        supportsSkip = supportsSkip,
                    ),
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            CatalogError(e.message ?: e.javaClass.simpleName, null)
        }
        emit(event)
    }

    /** The first page of [catalogId] with [extras] (RichRecsRows' search row): [fetchCatalog] with no skip. */
    fun getCatalog(
        baseUrl: String,
        addonId: String,
        addonName: String,
        catalogId: String,
        catalogName: String,
        type: String,
        extras: Map<String, String>,
    ): Flow<CatalogEvent<CatalogRow>> =
        fetchCatalog(baseUrl, addonId, addonName, catalogId, catalogName, type, 0, 100, extras, false, null)

    /** The addon protocol's catalog URL: `<base>/catalog/<type>/<id>[/<name>=<value>&...].json`. */
    private fun catalogUrl(baseUrl: String, type: String, catalogId: String, extras: Map<String, String>): String {
        val path = "${baseUrl.trimEnd('/')}/catalog/$type/${encode(catalogId)}"
        if (extras.isEmpty()) return "$path.json"
        return path + "/" + extras.entries.joinToString("&") { "${it.key}=${encode(it.value)}" } + ".json"
    }

    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8").replace("+", "%20")

    /** An item without an id or a name is dropped; an item without a type takes the catalog's. */
    private fun toPreview(dto: MetaPreviewDto, catalogType: String): MetaPreview? {
        val id = dto.id?.takeIf { it.isNotBlank() } ?: return null
        val name = dto.name?.takeIf { it.isNotBlank() } ?: return null
        val rawType = dto.type?.takeIf { it.isNotBlank() } ?: catalogType
        return MetaPreview(
            id = id,
            type = ContentType.fromString(rawType),
            rawType = rawType,
            name = name,
            poster = dto.poster,
            posterShape = PosterShape.entries.firstOrNull { it.name.equals(dto.posterShape, ignoreCase = true) }
                ?: PosterShape.POSTER,
            background = dto.background,
            logo = dto.logo,
            description = dto.description,
            releaseInfo = dto.releaseInfo,
            imdbRating = dto.imdbRating?.toFloatOrNull(),
            genres = dto.genres.orEmpty(),
            runtime = dto.runtime,
            language = dto.language,
            released = dto.released,
            country = dto.country,
            imdbId = dto.imdbId,
        )
    }
}
