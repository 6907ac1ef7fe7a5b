/*
 * Reads a per-profile list of MetaPreview items, stored as JSON in shared preferences, and queues
 * loads for their background and logo images through Coil's singleton loader.
 */
package app.home

import android.content.Context
import android.util.Log
import com.sysalin.tv.domain.model.MetaPreview
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import com.google.gson.Gson

object HomeHeroCache {
    val json = Gson()

    fun readItems(context: Context, profileId: Int): List<MetaPreview> {
        val rawHeroItems = context
            .getSharedPreferences("home_hero_cache", Context.MODE_PRIVATE)
            .getString("items_" + profileId, null)
            ?: return emptyList()

        // A missing key has already returned an empty list. Unparsable JSON is logged and also
        // yields an empty list. Items lacking a non-blank background or genres are then dropped.
        return runCatching {
            json.fromJson(rawHeroItems, Array<MetaPreview>::class.java).toList()
        }.onFailure { error ->
            Log.w("HomeHeroCache", "Could not read banner for profile $profileId", error)
        }.getOrNull().orEmpty()
            .filter { item ->
                item.background?.isNotBlank() == true && item.genres != null
            }
    }

    fun prefetchImages(context: Context, items: List<MetaPreview>) {
        val loader = SingletonImageLoader.get(context)
        // Null, blank and repeated URLs are removed so each image is enqueued once; the requests
        // are queued, not awaited.
        items
            .flatMap { listOf(it.background, it.logo) }
            .filterNotNull()
            .filter { it.isNotBlank() }
            .distinct()
            .forEach { imageUrl ->
                loader.enqueue(
                    ImageRequest.Builder(context)
                        .data(imageUrl)
                        .build()
                )
            }
    }
}
