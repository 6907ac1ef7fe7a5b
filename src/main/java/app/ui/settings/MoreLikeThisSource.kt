package app.ui.settings

/** Where "More like this" suggestions come from, in the order the tracking page labels them. */
enum class MoreLikeThisSource {
    TRAKT,
    TMDB,
    SIMKL,
}
