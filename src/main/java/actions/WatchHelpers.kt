package actions

import json.ItemTypeMapper

/** The Simkl reads MediaUtils.filterWatchedItems makes. */
object WatchHelpers {
    /** The watched history of [data]. */
    fun watchedItemsOf(data: ApiPayload): ApiPayload = data

    /** The Simkl id of [media] as text; null when it has none. */
    fun trackingIdOf(media: SimklMedia): String? = media.ids?.simkl?.toString()

    /** Whether [entry] is about [contentId] (a "simkl:" content id of its media). */
    fun matchesContent(entry: LibraryEntry2, contentId: String): Boolean =
        entry.key()?.let { "simkl:$it".equals(contentId, ignoreCase = true) } == true

    /** Epoch ms of a Simkl timestamp; null when it is missing or unreadable. */
    fun parseTimestamp(text: String?): Long? = ItemTypeMapper.parseTimestamp(text).takeIf { it > 0L }

    /** The session as a watch mark; null when its media has no Simkl id or no time. */
    fun toWatchProgress(session: SimklPlaybackSession, entries: List<LibraryEntry2>): SimklWatchMark? {
        val media = session.show ?: session.anime ?: session.movie ?: return null
        val id = trackingIdOf(media) ?: return null
        val at = parseTimestamp(session.pausedAt ?: session.watchedAt) ?: return null
        val type = if (session.movie != null) "movie" else "series"
        return SimklWatchMark("simkl:$id", type, session.episode?.season, session.episode?.number, id, at)
    }
}
