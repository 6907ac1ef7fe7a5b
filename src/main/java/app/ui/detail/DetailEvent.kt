package app.ui.detail

/**
 * Events the detail screen sends to [DetailViewModel.onEvent]: OnSeasonSelected (SeasonSelected),
 * OnToggleEpisodeWatched, OnAdvanceCommentOverlay (CommentOverlayAdvance), OnSharedTrailerSelected,
 * and opening (CommentReviewItem) and closing (ShowLoadingEvent) a comment review; [KeyPressed] reports
 * a remote key pressed while the trailer's controls are hidden (RemoteKeyHandler).
 */
abstract class DetailEvent {
    object KeyPressed : DetailEvent()
}
