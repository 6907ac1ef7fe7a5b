package app.ui.detail

/**
 * Events the detail screen sends to [DetailViewModel.onEvent]: OnSeasonSelected (SeasonSelected),
 * OnToggleEpisodeWatched, OnAdvanceCommentOverlay (CommentOverlayAdvance), OnSharedTrailerSelected and
 * closing the comment review (ShowLoadingEvent).
 */
abstract class DetailEvent
