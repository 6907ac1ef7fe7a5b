package playback

/** The playback whose current track, with its index, DebugLog kind 2 compares with the selected one. */
interface PlaybackController {
    fun currentTrack(): IndexedValue<Any?>
}
