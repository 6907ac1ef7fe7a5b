package app.tracking

import javax.inject.Inject
import javax.inject.Singleton
import scrobble.DispatchEvent
import scrobble.DispatchMode
import scrobble.DispatchRequest

/**
 * Sends playback to the trackers (the player's trackingScrobbleCoordinator).
 * The player session (app.player.StreamPlayerViewModel) is handed it.
 */
@Singleton
class PlaybackDispatcher @Inject constructor() {
    /**
     * Sends [request] as a [mode] scrobble to each tracker and returns what each answered. No
     * tracker is registered with it in the code, so nothing is sent and the list is empty.
     */
    suspend fun dispatch(mode: DispatchMode, request: DispatchRequest): List<DispatchEvent> = emptyList()
}
