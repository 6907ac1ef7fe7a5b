package app.player

import com.sysalin.tv.domain.model.Video

/**
 * Episode list of the content that is playing, kept for moving on to the next episode
 * (app.nav.PlaybackRestoreAction), and a value left for the next detail playback
 * (app.ui.detail.RetryAfterParser reads and clears [pending]).
 */
object SeasonLookup {
    /** Id of the content whose episodes [episodes] holds; null when none is active. */
    @JvmField
    var activeContentId: String? = null

    @JvmField
    var episodes: List<Video> = emptyList()

    /** How many times playback has moved on to a next episode; PlaybackRestoreAction stops at 5. */
    @JvmField
    var restoreCount: Int = 0

    @JvmField
    var pending: Any? = null

    @JvmStatic
    fun isActiveContent(contentId: String?): Boolean = contentId != null && contentId == activeContentId

    /**
     * The video after the one with [season] and [episode] in [list]; null when either is null, the
     * episode is not in the list or it is the last one.
     */
    @JvmStatic
    fun findNextEpisode(list: List<Video>, season: Int?, episode: Int?): Video? {
        if (season == null || episode == null) return null
        val index = list.indexOfFirst { it.season == season && it.episode == episode }
        return if (index < 0) null else list.getOrNull(index + 1)
    }

    /**
     * The video after the one numbered [episode] in [list] (of [season] when given); null when it
     * is not in the list or is the last one.
     */
    @JvmStatic
    fun findNextByEpisode(episode: Int, season: Int?, list: List<Video>): Video? {
        val index = list.indexOfFirst { it.episode == episode && (season == null || it.season == season) }
        return if (index < 0) null else list.getOrNull(index + 1)
    }
}
