package app.home

import android.content.Context
import android.util.Log
import com.sysalin.tv.domain.model.MetaPreview
import imageloader.CardImageLoaderProvider
import imagerequest.ImageRequestBuilder
import json.CollectionJsonCodec

object HomeHeroCache {
    val json = CollectionJsonCodec()

    fun readItems(context: Context, profileId: Int): List<MetaPreview> {
        // Each profile has its own key, and a missing entry yields an empty list.
        val rawHeroItems = context
            .getSharedPreferences("home_hero_cache", Context.MODE_PRIVATE)
            .getString("items_" + profileId, null)
            ?: return emptyList()

        // Unparseable JSON is logged and treated as an empty list instead of throwing.
        return runCatching {
            json.fromJson(Array<MetaPreview>::class.java, rawHeroItems).toList()
        }.onFailure { error ->
            Log.w("HomeHeroCache", "Could not read banner for profile $profileId", error)
        }.getOrNull().orEmpty()
            .filter { item ->
                item.backdropUrl?.isNotBlank() == true && item.genres != null
            }
    }

    fun prefetchImages(context: Context, items: List<MetaPreview>) {
        val loader = CardImageLoaderProvider.get(context)
        // Null and blank URLs are skipped, and distinct loads a URL shared by several items only
        // once.
        items
            .flatMap { listOf(it.backdropUrl, it.logo) }
            .filterNotNull()
            .filter { it.isNotBlank() }
            .distinct()
            .forEach { imageUrl ->
                loader.load(
                    ImageRequestBuilder(context)
                        .apply { data = imageUrl }
                        .build()
                )
            }
    }
}
