package store

import app.privavia.LibraryOrder
import app.privavia.MediaInfo
import app.privavia.PrivaViaIds
import app.privavia.PrivaViaMediaType
import app.privavia.WatchHistory
import support.MediaLookup

/** Looks items up among a snapshot's watched records. */
class WatchStore(private val snapshot: LibraryOrder) {
    /** The media a watched record of [type] holds for [ids] (any shared id), or a bare entry with [ids]. */
    fun resolveMedia(type: PrivaViaMediaType, ids: PrivaViaIds): MediaInfo =
        MediaLookup(WatchHistory(snapshot.watchedRecords)).find(type, ids)
}
