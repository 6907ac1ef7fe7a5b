package app.state

import app.util.DateParser
import com.sysalin.tv.domain.model.Video

/**
 * Whether a video can be played, as the detail screen, the continue-watching shelf and the graph's
 * home route ask it. PlaybackAvailability provides it through a CompositionLocal.
 */
class ScreenState {
    /**
     * A video plays unless its addon marks it unavailable or its release date is still ahead; an
     * unknown or unreadable date counts as released, as the continue-watching summary filters.
     */
    fun isAvailable(type: String?, videoId: String?, metaId: String?, video: Video): Boolean =
        video.available != false && DateParser.isReleased(video.released) != false
}
