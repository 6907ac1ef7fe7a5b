package app.home

/** The stream chosen to play: its [key] and the [card] it was picked from (SelectionResolver builds it). */
data class PlaybackSource(
    val key: String?,
    val card: Any?,
)
