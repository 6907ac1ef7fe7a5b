/*
 * Deletes the server-side playback records that match a media key. It refreshes the local order
 * first, then makes one deletion call through the store's mutate for each matching record.
 */
package app.privavia

class PlaybackSync(
    private val api: PrivaViaApiClient,
    private val sync: LibraryOrderStore
) {
    suspend fun syncPlaybackItems(
        scope: PrivaViaAuthScope,
        mediaKey: String,
        season: Int?,
        episode: Int?
    ) {
        sync.refresh()
        // If no order exists after the refresh, nothing is deleted.
        val order = sync.getOrder() ?: return
        // Season and episode narrow the match only when both are given.
        order.playbackRecords.filter { item ->
            item.media.ids.toIdStrings().contains(mediaKey) && (season == null || episode == null || (item.season == season && item.episode == episode))
        }.forEach { item ->
            sync.mutate(scope, setOf(SyncKeys.PLAYBACK)) {
                api.deletePlaybackItem(this, item.id)
                null
            }
        }
    }
}
