package app.tmdb

import com.sysalin.tv.data.local.TmdbSettingsDataStore
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.TmdbCollectionSource

/**
 * The loader of a TMDB collection source's row, as the first commit's loadCatalogRow (app/ui/CoroutineTasks.kt)
 * calls it; in no file, written from those calls: no line shows a request of its four kinds, so none finds a row.
 */
@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
class CatalogRowLoader(val tmdbSettingsDataStore: TmdbSettingsDataStore) {
    suspend fun loadList(collection: TmdbCollectionSource, language: String, limit: Int): CatalogRow? = null
    suspend fun loadCollection(collection: TmdbCollectionSource, language: String): CatalogRow? = null
    suspend fun loadPerson(collection: TmdbCollectionSource, language: String): CatalogRow? = null
    suspend fun loadDiscover(collection: TmdbCollectionSource, language: String, limit: Int): CatalogRow? = null
}
