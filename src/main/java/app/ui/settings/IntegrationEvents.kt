package app.ui.settings

// The subtitle and integration events ContinueWatchingViewModel.onEvent takes, written from it: each carries what
// its store call is handed.

object ClearToken : CardAction()

object ClearOpenSubtitlesToken : CardAction()

data class SetOpenSubtitlesApiKey(val apiKey: String) : CardAction()

data class SaveOpenSubtitlesApiKey(val apiKey: String) : CardAction()

data class SetPrivaviaApiKey(val apiKey: String) : CardAction()

data class SetPrivaviaEnabled(val enabled: Boolean) : CardAction()

data class SetPrivaviaHomeRatingsEnabled(val enabled: Boolean) : CardAction()

data class SetPrivaviaCatalogRating(val source: String, val enabled: Boolean) : CardAction()

object ClearSimklTokens : CardAction()

object OpenSimklLogin : CardAction()

object PollSimklLogin : CardAction()

object RefreshStatus : CardAction()

object OpenTraktLogin : CardAction()

object PollTraktLogin : CardAction()
