package app.tmdb

/** A row of a TMDB company or network page: its titles in TMDB's [sortBy] order. */
enum class CategoryType(val sortBy: String) {
    POPULAR("popularity.desc"),
}
