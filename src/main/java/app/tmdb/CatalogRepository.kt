package app.tmdb

import android.content.Context
import com.sysalin.tv.data.local.TmdbSettingsDataStore
import com.sysalin.tv.data.remote.api.TmdbApi
import com.sysalin.tv.data.remote.api.TmdbTitle
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * TMDB browse pages (collections, lists, people): requests go through [tmdbApi] in the language of
 * [tmdbSettingsStore], error messages come from the app's strings.
 */
@Singleton
class CatalogRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    val tmdbSettingsStore: TmdbSettingsDataStore,
    val tmdbApi: TmdbApi,
) {
    fun getString(resId: Int): String = context.getString(resId)

    /** Company and network pages already loaded (MediaCatalogLoader), by kind, id, type and region. */
    val cache = mutableMapOf<String, TmdbEntityBrowseData>()

    /** The region a page is asked for is the language TMDB answers in ("en" when blank). */
    fun normalizeRegion(region: String): String = region.trim().ifBlank { "en" }

    /** A company's or network's name, logo, country and description; null when TMDB gives none. */
    suspend fun loadEntity(kind: EntityKind, id: Int, fallbackName: String?, region: String): TmdbEntityHeader? {
        val body = runCatching { tmdbApi.getEntityDetails(kind.key, id, API_KEY, region).body() }.getOrNull() ?: return null
        val name = body.name?.takeIf { it.isNotBlank() } ?: fallbackName ?: return null
        return TmdbEntityHeader(id, kind, name, tmdbImageUrl(body.logoPath, "w500"), body.originCountry, null, body.description)
    }

    /** Page [page] of the entity's [mediaType] titles in the [category]'s order (TMDB's discover). */
    suspend fun loadSection(kind: EntityKind, id: Int, mediaType: MediaType, category: CategoryType, region: String, page: Int): CatalogSection {
        val filter = if (kind == EntityKind.NETWORK) "with_networks" else "with_companies"
        val results = tmdbApi.discover(mediaType.path, API_KEY, region, mapOf(filter to id.toString(), "sort_by" to category.sortBy), page)
            .body()?.results.orEmpty()
        return CatalogSection(mediaType, category, results.mapNotNull { toMetaPreview(it, mediaType.contentType) }, page, null, false)
    }

    companion object {
        private const val API_KEY = "YOUR_TMDB_API_KEY"

        /** "movie" for a movie source, "tv" for any other. */
        fun normalizeType(type: String): String = if (type.trim().equals("movie", ignoreCase = true)) "movie" else "tv"

        /** A TMDB title as a row shows it, opened by its "tmdb:" id; null without an id or a name. */
        fun toMetaPreview(title: TmdbTitle, type: ContentType): MetaPreview? {
            val id = title.id ?: return null
            val name = (title.title ?: title.name)?.takeIf { it.isNotBlank() } ?: return null
            val released = (title.releaseDate ?: title.firstAirDate)?.takeIf { it.isNotBlank() }
            return MetaPreview("tmdb:$id", type, name = name, poster = tmdbImageUrl(title.posterPath, "w500"),
                released = released, releaseInfo = released?.take(4))
        }

        /** The URL of a TMDB image [path] at [size] (e.g. "w500"); null when there is no path. */
        fun tmdbImageUrl(path: String?, size: String): String? =
            path?.takeIf { it.isNotBlank() }?.let { "https://image.tmdb.org/t/p/$size$it" }
    }
}
