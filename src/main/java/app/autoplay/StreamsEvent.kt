package app.autoplay

/** What the stream selection screen tells StreamsViewModel.onEvent about its load. */
sealed interface StreamsEvent

/** The load failed: it is over (no spinner, no addon still awaited). */
data object FetchFailure : StreamsEvent

/** Load again (the error screen's retry). */
data object FetchRetry : StreamsEvent
