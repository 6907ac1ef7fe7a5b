package app.ui.detail

import com.sysalin.tv.domain.model.Video

// The detail screen's events that DetailEventHandler sends to DetailViewModel.onEvent, one per handler mode.

/** An episode chosen in the episode list (mode 1). */
data class EpisodeSelected(val video: Video) : DetailEvent()

/** Marks every episode of [season] watched (mode 2). */
data class MarkSeasonWatched(val season: Int) : DetailEvent()

/** Marks every episode of [season] unwatched (mode 3). */
data class MarkSeasonUnwatched(val season: Int) : DetailEvent()

/** Marks [video] watched (mode 4). */
data class MarkEpisodeWatched(val video: Video) : DetailEvent()

/** A season tab that took focus (mode 5). */
data class SeasonFocused(val season: Int) : DetailEvent()

/** One of the page's actions chosen (mode 8). */
data class ActionSelected(val action: DetailAction) : DetailEvent()

/** A long press on an episode (mode 9). */
data class EpisodeLongPressed(val video: Video) : DetailEvent()

/** A key chosen on the page (the last mode). */
data class KeySelected(val key: String) : DetailEvent()

/** Closes the overlay open over the page (PlaybackActionLambda's Back, while DetailUiState.isOverlayShown). */
object CloseEvent : DetailEvent()

/** Closes the panel open on the page (PlaybackActionLambda's Back, while DetailUiState.isPanelShown). */
object LayoutCallbackFactory : DetailEvent()
