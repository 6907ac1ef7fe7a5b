/*
 * Builds browse data for one TMDB entity and caches it in the repository. It first checks the
 * cache under a key made from the kind, id, type and region. On a miss it loads the entity header
 * and page 1 of every category for each media type, keeping only sections that have items. It then
 * caches the combined result under that same key.
 */
package app.tmdb

internal class MediaCatalogLoader(
    private val repository: CatalogRepository,
    private val regionInput: String,
    private val typeInput: String,
    private val entityKind: EntityKind,
    private val entityId: Int,
    private val fallbackName: String?
) {
    suspend fun load(): TmdbEntityBrowseData? {
        val region = repository.normalizeRegion(regionInput)
        val sourceType = CatalogRepository.normalizeType(typeInput)
        // The region is part of the key, so for one kind, id 42 and type "movie", the regions US
        // and DE get separate entries.
        val cacheKey = "${entityKind.key}:$entityId:$sourceType" + ":" + region
        repository.cache[cacheKey]?.let { return it }

        val baseEntity = repository.loadEntity(entityKind, entityId, fallbackName, region)
        // Networks only get TV sections. A "movie" source lists movie sections before TV; any
        // other type puts TV first.
        val mediaTypes = when {
            entityKind == EntityKind.NETWORK -> listOf(MediaType.TV)
            CatalogRepository.normalizeType(sourceType) == "movie" -> listOf(MediaType.MOVIE, MediaType.TV)
            else -> listOf(MediaType.TV, MediaType.MOVIE)
        }

        val sections = mediaTypes.flatMap { mediaType ->
            CategoryType.entries.mapNotNull { category ->
                val data = repository.loadSection(entityKind, entityId, mediaType, category, region, 1)
                // Categories with no items are dropped, so the section list can end up empty.
                if (data.items.isEmpty()) return@mapNotNull null
                CatalogSection(
                    mediaType = mediaType,
                    category = category,
                    items = data.items,
                    page = 1,
                    label = data.label,
                    false
                )
            }
        }

        // A missing header with no sections returns null and caches nothing. A missing header with
        // sections gets a placeholder header.
        val resolvedEntity = baseEntity ?: if (sections.isEmpty()) {
            return null
        } else {
            TmdbEntityHeader(entityId, entityKind, fallbackName?.takeIf { it.isNotBlank() } ?: "Unknown", null, null, null, null)
        }

        // The result is cached only after it is fully built, so a failed load leaves no entry.
        return TmdbEntityBrowseData(resolvedEntity, sections).also {
            repository.cache[cacheKey] = it
        }
    }
}
