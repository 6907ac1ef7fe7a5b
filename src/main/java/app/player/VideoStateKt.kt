/*
 * Extension functions on PlayerViewModel that keep a binge counter, bingeRemaining, in uiState and
 * move currentVideo on to the next released episode. hasRemaining gates updateCurrentVideo, so
 * advancing only happens once setRemaining has stored a count. decrementRemaining and canContinue
 * read the same field, and both treat -1 as a count that never runs down. When the count is null,
 * canContinue falls back to hasMoreEpisodes.
 */
package app.player

import kotlinx.coroutines.flow.update

@JvmField
val progressSteps: List<Int> = listOf(1, 2, 3, 4, 5, -1)

fun PlayerViewModel.updateCurrentVideo(nextRemaining: Int): Boolean {
    // Only advance while a binge count is set and the cap hasn't been reached.
    if (!hasRemaining()) return false
    if (nextRemaining >= 5) return false
    val current = currentVideo ?: return false
    // The active content is looked up by season and episode (SeasonLookup.findNextEpisode). Other
    // content needs a non-null episode number (SeasonLookup.findNextByEpisode). A null result
    // from either path returns false and leaves currentVideo unchanged.
    val next = (if (SeasonLookup.isActiveContent(contentId)) {
        SeasonLookup.findNextEpisode(videos, current.season, current.episode)
    } else {
        val season = current.season
        val episode = current.episode ?: return false
        SeasonLookup.findNextByEpisode(episode, season, videos)
    }) ?: return false

    // Never advance into an episode that hasn't been released yet.
    if (app.util.DateParser.isReleased(next.released) == false) {
        return false
    }
    // currentVideo changes only after the release check passes, so a false return never moves
    // playback.
    currentVideo = next

    // Point the next-episode card at the resolved episode.
    uiState.update { state ->
        val nextEpisode = state.nextEpisode
        // The card is rewritten only if one is already shown. A missing season or episode on the
        // resolved video keeps the card's old value, and isOtherType always carries over.
        if (nextEpisode != null) {
            state.copy(
                nextEpisode = NextEpisodeInfo(
                    next.id,
                    next.season ?: nextEpisode.season,
                    next.episode ?: nextEpisode.episode,
                    next.title,
                    next.thumbnail,
                    next.overview,
                    next.released,
                    true,
                    next.available,
                    null,
                    nextEpisode.isOtherType
                )
            )
        } else {
            state
        }
    }
    return true
}

fun PlayerViewModel.decrementRemaining() {
    uiState.update { state ->
        val current = state.bingeRemaining
        // Null and -1 are left as they are. A count of 0 stays 0, so it never goes negative.
        if (current != null && current != -1) {
            state.copy(bingeRemaining = (current - 1).coerceAtLeast(0))
        } else {
            state
        }
    }
}

fun getProgressSteps(): List<Int> = progressSteps

fun PlayerViewModel.hasRemaining(): Boolean {
    return uiState.value.bingeRemaining != null
}

fun PlayerViewModel.canContinue(): Boolean {
    val remaining = uiState.value.bingeRemaining
    // For example, a count of 2 or -1 gives true and 0 gives false. With no count at all, the
    // answer is hasMoreEpisodes.
    return if (remaining != null) remaining == -1 || remaining > 0 else hasMoreEpisodes
}

fun PlayerViewModel.setRemaining(count: Int) {
    uiState.update { it.copy(bingeRemaining = count) }
    notifyRemainingChanged(4)
}
