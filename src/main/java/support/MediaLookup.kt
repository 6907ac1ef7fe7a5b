package support

import app.privavia.MediaInfo
import app.privavia.PrivaViaIds
import app.privavia.PrivaViaMediaType
import app.privavia.WatchHistory

/** Finds the media entry a watch history already holds for an item. */
class MediaLookup(private val history: WatchHistory) {
    /** The media of the first record of [type] sharing an id with [ids], or a bare entry with [ids]. */
    fun find(type: PrivaViaMediaType, ids: PrivaViaIds): MediaInfo =
        history.records.firstOrNull { it.type == type && it.media.ids.sharesIdWith(ids) }?.media ?: MediaInfo(ids)
}
