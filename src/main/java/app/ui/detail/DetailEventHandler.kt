/*
 * Routes one UI argument to the detail view model, using the mode fixed at construction to pick
 * the handling. Modes 0–5, 7–9 and any mode outside 0–10 wrap the argument in an event for onEvent
 * and return Unit. Mode 10 opens a preview through the navigator instead. Mode 6 only reads
 * uiState and returns a Boolean. The argument is cast to the type each mode expects, so a
 * mismatched argument throws ClassCastException.
 */
package app.ui.detail

import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.MetaTrailer
import com.sysalin.tv.domain.model.Video

class DetailEventHandler(
    val viewModel: DetailViewModel,
    val mode: Int
) : (Any?) -> Any? {
    /**
     * The return type is Any? so one function type can serve both the Unit-returning event modes
     * and the Boolean query in mode 6.
     */
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                viewModel.onEvent(SeasonSelected(arg as Int))
                return Unit
            }
            1 -> {
                viewModel.onEvent(EpisodeSelected(arg as Video))
                return Unit
            }
            2 -> {
                viewModel.onEvent(MarkSeasonWatched(arg as Int))
                return Unit
            }
            3 -> {
                viewModel.onEvent(MarkSeasonUnwatched(arg as Int))
                return Unit
            }
            4 -> {
                viewModel.onEvent(MarkEpisodeWatched(arg as Video))
                return Unit
            }
            5 -> {
                viewModel.onEvent(SeasonFocused(arg as Int))
                return Unit
            }
            6 -> {
                // True when every episode of the given season is completed or marked watched
                val season = arg as Int
                val state = viewModel.uiState.value
                val meta = state.meta
                if (meta != null) {
                    // When apiType equals "other" (ignoring case), the season's episodes come from
                    // state.episodes instead of meta.videos; entries with no episode number are
                    // dropped either way.
                    val seasonEpisodes = if (meta.apiType.equals("other", ignoreCase = true)) {
                        state.episodes.filter { it.season == season && it.episode != null }
                    } else {
                        meta.videos.filter { it.season == season && it.episode != null }
                    }
                    // An empty season yields false rather than the true that all() returns on an
                    // empty list.
                    if (seasonEpisodes.isNotEmpty()) {
                        return seasonEpisodes.all { video ->
                            val videoSeason = video.season
                            val episode = video.episode
                            // Example: season 2 has episodes 1 and 2, with (2,1) completed in
                            // episodeProgress and (2,2) in watchedEpisodeKeys, which gives true;
                            // if (2,2) is in neither, it gives false.
                            videoSeason != null && episode != null && (
                                state.episodeProgress[videoSeason to episode]?.isCompleted() == true ||
                                    state.watchedEpisodeKeys.contains(videoSeason to episode)
                                )
                        }
                    }
                }
                // Also reached when meta is null.
                return false
            }
            7 -> {
                viewModel.onEvent(OnSharedTrailerSelected(arg as MetaTrailer))
                return Unit
            }
            8 -> {
                viewModel.onEvent(ActionSelected(arg as DetailAction))
                return Unit
            }
            9 -> {
                viewModel.onEvent(EpisodeLongPressed(arg as Video))
                return Unit
            }
            10 -> {
                // Bypasses onEvent and passes null as the navigator's second argument.
                viewModel.navigator.open(arg as MetaPreview, null)
                return Unit
            }
            else -> {
                // Catches every mode other than 0–10, so the argument must then be a String.
                viewModel.onEvent(KeySelected(arg as String))
                return Unit
            }
        }
    }
}
