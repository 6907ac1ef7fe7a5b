package app.ui.detail

/**
 * Events the detail screen sends to [DetailViewModel.onEvent]: OnSeasonSelected (SeasonSelected),
 * OnToggleEpisodeWatched, OnAdvanceCommentOverlay (CommentOverlayAdvance), OnSharedTrailerSelected,
 * and opening (CommentReviewItem) and closing (ShowLoadingEvent) a comment review.
 */
abstract class DetailEvent
