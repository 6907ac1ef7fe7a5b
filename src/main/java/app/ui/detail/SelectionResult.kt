package app.ui.detail

/** What resolveSelection decides for the episode list: switch season, select a video, wait, or nothing. */
sealed interface SelectionResult

/** Switch to [season] first; a video is chosen once it is shown. */
data class SeasonSelection(val season: Int) : SelectionResult

data class VideoSelection(val videoId: String, val preferFirstEpisode: Boolean) : SelectionResult

/** The current episode ends its season and a later season exists: the advance is still pending. */
data object PendingSeasonAdvance : SelectionResult

data object NoSelection : SelectionResult
