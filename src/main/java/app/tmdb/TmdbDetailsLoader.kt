/*
 * Fetches a display title and image for one TMDB item. Kind 0 is a collection, kind 1 a list, and
 * any other value is a person. The language comes from the first emitted settings value. A null
 * response body throws IllegalStateException carrying the matching localized not-found message, so
 * callers must handle that exception.
 */
package app.tmdb

import com.richflix.tv.R
import kotlinx.coroutines.flow.first

internal class TmdbDetailsLoader(private val dataSource: CatalogRepository, private val kind: Int, private val tmdbId: Int) {
    suspend fun load(): TmdbCollectionResult {
        val settings = dataSource.tmdbSettingsStore.settings.first()
        val language = settings.language
        val api = dataSource.tmdbApi

        return when (kind) {
            0 -> {
                val body = api.getCollectionDetails(
                    collectionId = tmdbId,
                    apiKey = "YOUR_TMDB_API_KEY",
                    language = language
                ).body() ?: error(dataSource.getString(R.string.tmdb_error_collection_not_found).toString())
                // A blank name becomes null, just like a missing one.
                val title = body.name?.takeIf { it.isNotBlank() }
                // Uses the w500 poster first and falls back to the w1280 backdrop; if both are
                // missing, the image is null.
                val image = CatalogRepository.tmdbImageUrl(body.posterPath, "w500")
                    ?: CatalogRepository.tmdbImageUrl(body.backdropPath, "w1280")
                TmdbCollectionResult(title, image)
            }

            1 -> {
                val body = api.getListDetails(
                    listId = tmdbId,
                    apiKey = "YOUR_TMDB_API_KEY",
                    language = language,
                    page = 1
                ).body() ?: error(dataSource.getString(R.string.tmdb_error_list_not_found).toString())
                // Lists yield no image, and only page 1 is requested.
                TmdbCollectionResult(body.name?.takeIf { it.isNotBlank() }, null)
            }

            else -> {
                val body = api.getPersonDetails(
                    personId = tmdbId,
                    apiKey = "YOUR_TMDB_API_KEY",
                    language = language
                ).body() ?: error(dataSource.getString(R.string.tmdb_error_person_not_found).toString())
                // Person images come from the profile path at w500.
                TmdbCollectionResult(body.name?.takeIf { it.isNotBlank() }, CatalogRepository.tmdbImageUrl(body.profilePath, "w500"))
            }
        }
    }
}
