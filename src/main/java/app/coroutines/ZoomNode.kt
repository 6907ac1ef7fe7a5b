package app.coroutines

/**
 * Written from SuspendTask kind 2 (names of the project's own, in no file): a zoom event, whose packed [delta]
 * (x float bits high, y low) is flipped when [reversed], and the node whose [seek] scrolls by it.
 */
class ZoomEvent(val reversed: Boolean, val delta: Long)

class ZoomNode(val seek: Seek) {
    fun interface Seek {
        suspend fun scrollBy(delta: Long, animate: Boolean)
    }
}
