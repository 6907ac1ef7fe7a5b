/*
 * Holds chosen movie and TV genres, rating filters and the genre lists on offer.
 */
package app.profile

data class RecommendationSettings(
    val movieGenres: Set<String>,
    val tvGenres: Set<String>,
    val rating: String,
    val minRating: Int,
    val availableMovieGenres: List<String>,
    val availableTvGenres: List<String>
)
