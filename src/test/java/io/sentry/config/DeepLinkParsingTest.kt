/*
 * Feeds strings to parseDeepLink and URI.parseQueryParams and checks the results: content links
 * reduce to a type and id pair, add-on links to their install URL, and anything else to null.
 */
package io.sentry.config

import deeplink.AddonInstallLink
import deeplink.ContentLink
import deeplink.DeepLinkTarget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules by which intent data becomes a title to open or an add-on to install. */
class DeepLinkParsingTest {

    /**
     * Null both when parsing fails and when the result is no ContentLink.
     */
    private fun content(url: String): Pair<String, String>? =
        (parseDeepLink(url) as? ContentLink)?.let { it.type to it.id }

    private fun addon(target: DeepLinkTarget?): String? = (target as? AddonInstallLink)?.url

    @Test
    fun metaQueryPrefersImdbOverTmdbAndNormalizesTheType() {
        // With both ids given, the imdb value wins with its imdb: prefix removed, and TV maps to
        // series.
        assertEquals("series" to "tt42", content("sysalin://meta?type=TV&tmdb=7&imdb=imdb:tt42"))
        // With only tmdb_id, the prefixed id is kept whole and film maps to movie.
        assertEquals("movie" to "tmdb:7", content("sysalin://meta?mediaType=film&tmdb_id=tmdb:7"))
    }

    @Test
    fun metaWithoutUsableQueryFallsBackToThePath() {
        // cartoon is not a known type, so the query is ignored and the path segments supply movie
        // and tt1.
        assertEquals("movie" to "tt1", content("sysalin://meta/movie/tt1?type=cartoon&id=tt9"))
        assertNull(parseDeepLink("sysalin://meta/movie"))
    }

    @Test
    fun pathHostsTakeTypeAndIdFromSegments() {
        // Segments are decoded and trimmed, shows maps to series, and the extra segment is
        // ignored.
        assertEquals("series" to "tt5", content("sysalin://detail/shows/%20tt5%20/extra"))
        assertEquals("movie" to "tt3", content("sysalin://movies/imdb:tt3"))
        assertEquals("movie" to "tmdb:12", content("sysalin://tmdb/movie/12"))
        assertEquals("series" to "tt8", content("sysalin://imdb/tt8?type=series"))
        // The imdb host needs a type query; without one no link results.
        assertNull(parseDeepLink("sysalin://imdb/tt8"))
    }

    @Test
    fun addonLinksBecomeHttpsAndOtherLinksAreRejected() {
        // The stremio scheme is replaced by https and the host and path are kept.
        assertEquals("https://addons.example.org/manifest.json", addon(parseDeepLink("stremio://addons.example.org/manifest.json")))
        assertNull(parseDeepLink("stremio://addons/manifest.json"))
        // Surrounding spaces are trimmed and the port is kept.
        assertEquals("https://127.0.0.1:7000/manifest.json", addon(parseDeepLink(" sysalin://127.0.0.1:7000/manifest.json ")))
        assertNull(parseDeepLink("sysalin://auth/callback"))
        assertNull(parseDeepLink("https://example.org/movie/tt1"))
        assertNull(parseDeepLink("not a uri"))
    }

    @Test
    fun queryPairsWithoutValueAreDroppedAndTheLastRepeatWins() {
        // b and c= carry no value and are dropped; a appears twice and the later 2 replaces 1.
        assertEquals(mapOf("a" to "2"), java.net.URI("x://h?a=1&b&c=&a=2").parseQueryParams())
    }
}
