/*
 * Fetches one kind of TMDB data for a single title, with caseIndex choosing the request and
 * mediaType choosing between the tv and movie endpoints. fetch hands off to one private method,
 * which calls source.api with tmdbId and apiKey and returns the response body, or null when there
 * is none. Results are typed Any?, so callers must know which case they asked for. Certification
 * lookups ignore language in the request and use it only to rank countries.
 */
package app.tmdb

import com.sysalin.tv.data.remote.api.TmdbAggregateCreditsResponse
import com.sysalin.tv.data.remote.api.TmdbCreditsResponse
import com.sysalin.tv.data.remote.api.TmdbMovieReleaseDateCountry
import com.sysalin.tv.data.remote.api.TmdbMovieReleaseDateItem
import com.sysalin.tv.data.remote.api.TmdbMovieReleaseDatesResponse
import com.sysalin.tv.data.remote.api.TmdbTvContentRatingItem
import com.sysalin.tv.data.remote.api.TmdbTvContentRatingsResponse
import java.util.Locale

class TmdbMediaFetchLambda(
    private val mediaType: String,
    private val source: TmdbMetadataService,
    private val tmdbId: Int,
    private val language: String,
    private val caseIndex: Int,
) {
    /**
     * caseIndex 1 gives credits, 2 details and 3 images; every other value, including 0 or a
     * negative, falls through to the certification string.
     */
    suspend fun fetch(): Any? =
        when (caseIndex) {
            2 -> fetchDetails()
            3 -> fetchImages()
            1 -> fetchCredits()
            else -> fetchCertification()
        }

    private suspend fun fetchDetails(): Any? =
        if (mediaType == "tv") {
            source.api.getTvDetails(tmdbId, apiKey, language)
        } else {
            source.api.getMovieDetails(tmdbId, apiKey, language)
        }.body()

    private suspend fun fetchImages(): Any? =
        if (mediaType == "tv") {
            source.api.getTvImages(tmdbId, apiKey, language)
        } else {
            source.api.getMovieImages(tmdbId, apiKey, language)
        }.body()

    private suspend fun fetchCredits(): Any? =
        if (mediaType == "tv") {
            // Only tv credits go through source.toCredits; a null body skips the conversion and
            // yields null.
            source.api.getTvAggregateCredits(tmdbId, apiKey, language).body()?.let { source.toCredits(it) }
        } else {
            source.api.getMovieCredits(tmdbId, apiKey, language).body()
        }

    private suspend fun fetchCertification(): String? =
        if (mediaType == "tv") {
            val body = source.api.getTvContentRatings(tmdbId, apiKey).body()
            val ratings = body?.results.orEmpty()
            // Later entries for the same country replace earlier ones
            val byCountry = ratings.associateBy { it.iso31661?.uppercase(Locale.US) }
            // Example: if the codes are DE then US, a blank DE rating and a US rating of TV-14
            // give TV-14; if no listed country has a rating, the first non-blank rating in
            // response order is used.
            TmdbPatterns.countryCodes(language).asSequence()
                .mapNotNull { code ->
                    byCountry[code]?.rating?.trim()
                }.firstOrNull { it.isNotBlank() }
                ?: ratings.asSequence()
                    .mapNotNull { it.rating?.trim() }
                    .firstOrNull { it.isNotBlank() }
        } else {
            val body = source.api.getMovieReleaseDates(tmdbId, apiKey).body()
            val results = body?.results.orEmpty()
            // Later entries for the same country replace earlier ones
            val byCountry = results.associateBy { it.iso31661?.uppercase(Locale.US) }
            TmdbPatterns.countryCodes(language).asSequence()
                .mapNotNull { code ->
                    byCountry[code]
                        ?.releaseDates
                        ?.mapNotNull { it.certification?.trim() }
                        ?.firstOrNull { it.isNotBlank() }
                }.firstOrNull { it.isNotBlank() }
                ?: results.asSequence()
                    .flatMap { it.releaseDates.orEmpty().asSequence() }
                    .mapNotNull { it.certification?.trim() }
                    .firstOrNull { it.isNotBlank() }
        }

    private companion object {
        /**
         * Sent with every request in this class.
         */
        private const val apiKey = "YOUR_TMDB_API_KEY"
    }
}
