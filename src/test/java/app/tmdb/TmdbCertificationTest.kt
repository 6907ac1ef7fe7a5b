/*
 * Checks which certification TmdbMediaFetchLambda.fetch returns from a TmdbApi dynamic proxy that
 * answers only the two rating calls. Each case builds the proxy from its lists, wraps it in a
 * TmdbMetadataService, runs fetch and compares the result. TV content ratings and movie release
 * dates are checked in separate tests.
 */
package app.tmdb

import com.sysalin.tv.data.remote.api.TmdbApi
import com.sysalin.tv.data.remote.api.TmdbMovieReleaseDateCountry
import com.sysalin.tv.data.remote.api.TmdbMovieReleaseDateItem
import com.sysalin.tv.data.remote.api.TmdbMovieReleaseDatesResponse
import com.sysalin.tv.data.remote.api.TmdbTvContentRatingItem
import com.sysalin.tv.data.remote.api.TmdbTvContentRatingsResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

/** The certification a TMDB fetch picks: the language's countries in order, the last entry per country, else the first rating. */
class TmdbCertificationTest {

    /** Fetches the certification of [type] in [language] from a TMDB that answers only [tv] ratings and [movie] release dates. */
    private fun certification(
        type: String,
        language: String,
        tv: List<TmdbTvContentRatingItem> = emptyList(),
        movie: List<TmdbMovieReleaseDateCountry>? = emptyList(),
    ): Any? {
        // Any other TmdbApi method fails with its own name, so a case that reaches an unexpected
        // endpoint shows which one it was.
        val api = Proxy.newProxyInstance(TmdbApi::class.java.classLoader, arrayOf(TmdbApi::class.java)) { _, method, _ ->
            when (method.name) {
                "getTvContentRatings" -> Response.success(TmdbTvContentRatingsResponse(tv))
                "getMovieReleaseDates" -> Response.success(TmdbMovieReleaseDatesResponse(movie))
                else -> error(method.name)
            }
        } as TmdbApi
        // fetch suspends, so runBlocking waits for its result.
        return runBlocking { TmdbMediaFetchLambda(type, TmdbMetadataService(api), 7, language, 0).fetch() }
    }

    private fun rating(country: String, rating: String) = TmdbTvContentRatingItem(country, rating)
    private fun dates(country: String, vararg certifications: String) =
        TmdbMovieReleaseDateCountry(country, certifications.map { TmdbMovieReleaseDateItem(it) })

    @Test
    fun tvRatingsFollowTheLanguageCountriesInOrderAndTheLastEntryOfACountry() {
        // The last BR entry, " 16 ", wins and comes back trimmed as 16.
        assertEquals("16", certification("tv", "pt-BR", tv = listOf(rating("US", "TV-MA"), rating("PT", "M/16"), rating("br", "12"), rating("BR", " 16 "))))
        // BR's last entry is blank, so BR gives nothing and PT's M/16 is taken, not BR's earlier
        // 12.
        assertEquals("M/16", certification("tv", "pt-BR", tv = listOf(rating("BR", "12"), rating("BR", " "), rating("PT", "M/16"))))
        // The result is GB's 15: the blank US rating is passed over, and the later US TV-14 is not
        // used.
        assertEquals("15", certification("tv", "de", tv = listOf(rating("US", " "), rating("GB", "15"), rating("US", "TV-14"))))
    }

    @Test
    fun anythingButExactTvReadsMovieReleaseDates() {
        val tv = listOf(rating("DE", "16"))
        // Uppercase TV takes the release-date path. DE gives 12, its first non-blank
        // certification, trimmed, rather than the later 16.
        assertEquals("12", certification("TV", "de-DE", tv, listOf(dates("US", "PG"), dates("DE", "", " 12", "16"))))
        // All of DE's certifications are blank, so the result is US's PG, skipping its blank first
        // entry.
        assertEquals("PG", certification("movie", "de", tv, listOf(dates("DE", "", " "), dates("US", " ", "PG"))))
        // A null release-date list gives null, and the tv ratings are not used in its place.
        assertEquals(null, certification("movie", "de", tv, null))
    }
}
