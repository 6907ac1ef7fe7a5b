package app.privavia

import io.sentry.config.R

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
        // Refresh first so the filter runs against current items; if no order is stored
        // afterwards, nothing is deleted.
        sync.refresh()
        val order = sync.getOrder() ?: return
        // Season and episode narrow the match only when both are given.
        order.items.filter { item ->
            item.media.ids.allIds().contains(mediaKey) && (season == null || episode == null || (item.season == season && item.episode == episode))
        }.forEach { item ->
            sync.R(scope, setOf(SyncKeys.PLAYBACK)) {
                api.deletePlaybackItem(this, item.id)
                null
            }
        }
    }
}
