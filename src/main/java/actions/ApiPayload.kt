package actions

/**
 * A Simkl sync answer as MediaUtils.filterWatchedItems reads it: the paused playbacks, the list
 * entries and the watched history ([items]).
 */
data class ApiPayload(
    val playbackSessions: List<SimklPlaybackSession> = emptyList(),
    val listEntries: List<LibraryEntry2> = emptyList(),
    val items: List<SimklWatchMark> = emptyList(),
)

/** A Simkl playback or history item as filterWatchedItems compares them; times in epoch ms. */
data class SimklWatchMark(
    val contentId: String,
    val contentType: String,
    val season: Int?,
    val episode: Int?,
    val trackingProviderItemId: String?,
    val lastWatched: Long,
) {
    val watchedAt: Long get() = lastWatched
}
