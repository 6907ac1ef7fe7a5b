/*
 * Detail event wrapping one Video; equality, hash and string form come only from that video, so
 * two events holding equal videos are equal.
 */
package app.ui.detail

import com.sysalin.tv.domain.model.Video

public data class OnToggleEpisodeWatched(public val video: Video) : DetailEvent() {
    override fun toString(): String {
        return "OnToggleEpisodeWatched(video=" + video + ")"
    }

    override fun hashCode(): Int {
        return video.hashCode()
    }

    override fun equals(other: kotlin.Any?): Boolean {
        return this === other || other is OnToggleEpisodeWatched && java.util.Objects.equals(video, (other as OnToggleEpisodeWatched).video)
    }
}
