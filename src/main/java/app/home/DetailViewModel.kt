package app.home

/**
 * A selected title as ContinueWatchingSyncJob hands it on (a class of its own, not app.ui.detail's view model): its
 * content id and type, title and poster.
 */
class DetailViewModel(
    val contentId: String,
    val contentType: String,
    val title: String,
    val poster: String?,
)
