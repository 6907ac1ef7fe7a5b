/*
 * Starts playback of a video from a meta item after checking with ScreenState.isAvailable; when
 * the check fails a short toast with playback_unavailable_message is shown and onPlay is not
 * called. All three modes build the same fourteen onPlay arguments from meta and video, and mode 0
 * differs only in also resetting SeasonLookup.pending.
 */
package app.ui.detail

import android.content.Context
import android.widget.Toast
import app.state.ScreenState
import app.player.SeasonLookup
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.resolveContentLanguage

/**
 * A (Video) -> Unit handler; playbackChecker, meta, context and onPlay are fixed per instance, and
 * mode chooses the branch.
 */
class RetryAfterParser(
    val playbackChecker: ScreenState,
    val meta: Meta,
    val context: Context,
    val onPlay: (videoId: String?, contentType: String?, contentId: String?, title: String?, poster: String?, background: String?, logo: String?, season: Int?, episode: Int?, episodeTitle: String?, episodeThumbnail: String?, genres: String?, year: Int?, contentLanguage: String?) -> Unit,
    val mode: Int
) : (Video) -> Unit {

    override fun invoke(video: Video) {
        when (mode) {
            0 -> {
                // Clears the pending value before starting playback
                if (!playbackChecker.isAvailable(meta.apiType, video.id, meta.id, video)) {
                    Toast.makeText(context, com.richflix.tv.R.string.playback_unavailable_message, Toast.LENGTH_SHORT).show()
                } else {
                    val senderInfo = SeasonLookup.pending
                    SeasonLookup.pending = null
                    val videoId = video.id
                    val contentType = meta.apiType
                    val contentId = meta.id
                    val title = meta.name
                    val episodeThumbnail = video.thumbnail
                    // The video's thumbnail wins when present; meta.poster is used only when it is
                    // null.
                    val episodeThumbnailFinal = if (episodeThumbnail != null) episodeThumbnail else meta.poster
                    val poster = meta.backdropUrl
                    val background = meta.logo
                    val logo = video.season
                    val season = video.episode
                    val episode = video.title
                    // These two slots are always passed as null.
                    val runtimeMinutes = null
                    val watchedAtMillis = null
                    val genresStr = video.runtime
                    // The language is resolved from the whole meta, not from the video.
                    val contentLanguage = resolveContentLanguage(meta)
                    // onPlay takes its fourteen values by position, so the order here, not the
                    // local names, decides which parameter each value fills; a change to this call
                    // must be made in all three branches alike.
                    onPlay(videoId, contentType, contentId, title, episodeThumbnailFinal, poster, background, logo, season, episode, runtimeMinutes, watchedAtMillis, genresStr, contentLanguage)
                }
            }
            // Same as mode 0, but SeasonLookup.pending is left untouched.
            1 -> {
                if (!playbackChecker.isAvailable(meta.apiType, video.id, meta.id, video)) {
                    Toast.makeText(context, com.richflix.tv.R.string.playback_unavailable_message, Toast.LENGTH_SHORT).show()
                } else {
                    val videoId = video.id
                    val contentType = meta.apiType
                    val contentId = meta.id
                    val title = meta.name
                    val episodeThumbnail = video.thumbnail
                    val episodeThumbnailFinal = if (episodeThumbnail != null) episodeThumbnail else meta.poster
                    val poster = meta.backdropUrl
                    val background = meta.logo
                    val logo = video.season
                    val season = video.episode
                    val episode = video.title
                    val runtimeMinutes = null
                    val watchedAtMillis = null
                    val genresStr = video.runtime
                    val contentLanguage = resolveContentLanguage(meta)
                    onPlay(videoId, contentType, contentId, title, episodeThumbnailFinal, poster, background, logo, season, episode, runtimeMinutes, watchedAtMillis, genresStr, contentLanguage)
                }
            }
            else -> {
                // Any other mode value behaves exactly like mode 1.
                if (!playbackChecker.isAvailable(meta.apiType, video.id, meta.id, video)) {
                    Toast.makeText(context, com.richflix.tv.R.string.playback_unavailable_message, Toast.LENGTH_SHORT).show()
                } else {
                    val videoId = video.id
                    val contentType = meta.apiType
                    val contentId = meta.id
                    val title = meta.name
                    val episodeThumbnail = video.thumbnail
                    val episodeThumbnailFinal = if (episodeThumbnail != null) episodeThumbnail else meta.poster
                    val poster = meta.backdropUrl
                    val background = meta.logo
                    val logo = video.season
                    val season = video.episode
                    val episode = video.title
                    val runtimeMinutes = null
                    val watchedAtMillis = null
                    val genresStr = video.runtime
                    val contentLanguage = resolveContentLanguage(meta)
                    onPlay(videoId, contentType, contentId, title, episodeThumbnailFinal, poster, background, logo, season, episode, runtimeMinutes, watchedAtMillis, genresStr, contentLanguage)
                }
            }
        }
    }
}
