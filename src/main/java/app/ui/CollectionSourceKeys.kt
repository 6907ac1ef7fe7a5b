package app.ui

import com.sysalin.tv.domain.model.AddonCatalogCollectionSource
import com.sysalin.tv.domain.model.CollectionSource
import com.sysalin.tv.domain.model.TmdbCollectionSource
import com.sysalin.tv.domain.model.TraktCollectionSource
import com.sysalin.tv.domain.model.collectionCatalogKey

/** List keys of a collection's sources in the collections editor. */
object CollectionSourceKeys {
    /** Built from the source alone: equal sources give equal keys, each kind of source its own prefix. */
    fun keyFor(source: CollectionSource): String = when (source) {
        is AddonCatalogCollectionSource -> "addon|" + collectionCatalogKey(source.addonId, source.type, source.catalogId) + "|" + source.genre.orEmpty()
        is TraktCollectionSource -> "trakt|" + source.listId
        is TmdbCollectionSource -> "tmdb|" + source.sourceType + "|" + source.mediaType + "|" + source.tmdbId
    }
}
