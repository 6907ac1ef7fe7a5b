package app.tmdb

/**
 * A title's metadata from TMDB as home's cards take it ([TmdbMetadataService.fetchCardMeta]): a show's or
 * movie's name, artwork and language, with one episode's title, overview, still, rating and air date.
 */
data class AddonMeta(
    val name: String?,
    val poster: String?,
    val backdrop: String?,
    val logo: String?,
    val episodeTitle: String?,
    val description: String?,
    val thumbnail: String?,
    val rating: Double?,
    val language: String?,
    val releaseDate: String?,
)
