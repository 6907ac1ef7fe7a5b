package app.player

/** Where a playback issue report stands (PlayerUiState.playbackIssueReportStatus); the control bar hides its link while one is sent. */
enum class BellebexActionState { Sending, Sent }
