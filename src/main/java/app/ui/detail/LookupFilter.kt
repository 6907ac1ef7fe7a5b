/*
 * Acts as a one-argument function whose behaviour is fixed by mode when it is built and applied on
 * every call. Most modes look the argument up in keys and report whether the stored value is
 * exactly true. One mode returns the stored string, one compares a cached response's vary keys
 * with the map, and one hands the map and a regex match to HlsPlaylistParser.a.
 */
package app.ui.detail

import com.lagradost.cloudstream3.utils.HlsPlaylistParser
import com.sysalin.tv.domain.model.MetaPreview
import io.ktor.client.plugins.cache.storage.CachedResponseData
import keys.Key2
import kotlin.text.MatchResult

class LookupFilter(
    private val keys: Map<Any?, Any?>,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val item = value as MetaPreview
                // The lookup key joins id and apiType with a pipe, so id "42" with apiType "movie"
                // gives "42|movie". A missing entry or any value other than true yields false.
                val episodeKey = "${item.id}|${item.apiType}"
                return keys[episodeKey] == true
            }
            1 -> {
                val item = value as MetaPreview
                val episodeKey = "${item.id}|${item.apiType}"
                return keys[episodeKey] == true
            }
            2 -> {
                val item = value as MetaPreview
                val episodeKey = "${item.id}|${item.apiType}"
                return keys[episodeKey] == true
            }
            3 -> return HlsPlaylistParser.a(keys, value as MatchResult)
            // parseFragmentAndImportSession's lookup (supabase auth UrlUtils, served as of 3.2.6): the fragment value under the key.
            4 -> return keys[value as String] as String?
            5 -> {
                // UnlimitedStorage.find's match: the stored response's vary keys equal these.
                val data = value as CachedResponseData
                // The size check makes the match exact: varyKeys must hold every pair in keys and
                // nothing more. An empty keys map therefore matches only an empty varyKeys.
                return keys.all { (k, v) -> (data.varyKeys as Map<*, *>)[k] == v } && keys.size == data.varyKeys.size
            }
            else -> {
                // Any other mode uses the argument itself as the map key, with no composite string
                // built.
                val episodeKey = value as Key2
                return keys[episodeKey] == true
            }
        }
    }
}
