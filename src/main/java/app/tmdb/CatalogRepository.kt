package app.tmdb

import android.content.Context
import com.sysalin.tv.data.local.TmdbSettingsDataStore
import com.sysalin.tv.data.remote.api.TmdbApi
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

    companion object {
        /** The URL of a TMDB image [path] at [size] (e.g. "w500"); null when there is no path. */
        fun tmdbImageUrl(path: String?, size: String): String? =
            path?.takeIf { it.isNotBlank() }?.let { "https://image.tmdb.org/t/p/$size$it" }
    }
}
