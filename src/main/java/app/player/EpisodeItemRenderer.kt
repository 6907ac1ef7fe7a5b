/*
 * Renders one row of a lazy episode list. It picks the Video at index, works out whether it is the
 * current episode, whether it takes initial focus and whether it counts as watched, then calls
 * EpisodeItem. Change bits for itemScope and index are folded into dirty so the row can be
 * skipped. The click lambda lives in the composer's remembered slot, so it is rebuilt only when
 * onPlay or the video changes.
 */
package app.player

import app.player.EpisodeItemBridge.EpisodeItem
import com.sysalin.tv.domain.model.Video

class EpisodeItemRenderer(val videos: List<Video>, val viewState: PlayerUiState, val selectedIndex: Int, val startIndex: Int, val modifier: androidx.compose.ui.focus.FocusRequester, val items: List<Int>, val onFocus: Function1<Int, Unit>, val onPlay: Function1<Video, Unit>) : Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit>
{
    override fun invoke(itemScope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        val composerImpl = composer
        var dirty = changed
        // Mask 6 holds itemScope's change state and mask 48 holds index's; when the caller left
        // them unset, the composer's own comparison supplies changed (4 or 32) or same (2 or 16).
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composerImpl.changed(itemScope)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composerImpl.changed(index)) 32 else 16)
        }
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (dirty and 147) != 146, dirty and 1)) {
            val video = videos.get(index)
            composerImpl.startReplaceGroup(-309410355)
            var isCurrent = false
            if (video.season == viewState.currentSeason && video.episode == viewState.currentEpisode) {
                isCurrent = true
            }

            var shouldFocusCurrent = false
            // An explicit selectedIndex wins, else the current episode takes focus when startIndex
            // is set, else row 0. For example, selectedIndex -1 with startIndex 3 focuses the row
            // matching viewState's season and episode.
            shouldFocusCurrent = if (selectedIndex >= 0) {
                index == selectedIndex
            } else {
                if (startIndex >= 0) {
                    isCurrent
                } else {
                    index == 0
                }
            }
            var isWatched = false
            // A key exists only when both season and episode are non-null; otherwise the episode
            // is never marked watched.
            val episodeKey = video.season?.let { season ->
                video.episode?.let { episode -> season to episode }
            }
            if (episodeKey != null) {
                val watchProgress = viewState.episodeWatchProgressMap.get(episodeKey)
                // A completed progress entry means watched; otherwise watchedEpisodeKeys decides,
                // so an episode with partial or no progress can still count as watched.
                if (watchProgress == null || !watchProgress.isCompleted()) {
                    isWatched = episodeKey in viewState.watchedEpisodeKeys
                } else {
                    isWatched = true
                }
            } else {
                isWatched = false
            }

            // Remembered click handler, recreated when the callback or the video changes
            val onClickChanged = composerImpl.changed(onPlay) or composerImpl.changed(video)
            var onClick = composerImpl.rememberedValue()
            // Composer.Empty means nothing has been stored yet, as on first composition.
            if (onClickChanged || onClick === androidx.compose.runtime.Composer.Empty) {
                onClick = { onPlay(video) }
                composerImpl.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            EpisodeItem(video, isCurrent, isWatched, viewState.blurUnwatchedEpisodes, modifier, shouldFocusCurrent, items, viewState.episodesSelectedSeason, onFocus, onClick as Function0<Unit>, composer, 0)
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
