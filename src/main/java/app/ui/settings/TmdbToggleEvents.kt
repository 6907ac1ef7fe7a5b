/*
 * Nine CardAction events, each holding one Boolean. As data classes, two events are equal only
 * when they are the same class and carry the same flag, whatever order they were built in.
 */
package app.ui.settings

// The TMDB page's events (SettingsToggleAction): each carries the flag it asks for.

data class ToggleReleaseDates(@JvmField val enabled: Boolean) : CardAction()

data class ToggleNetworks(@JvmField val enabled: Boolean) : CardAction()

data class ToggleBasicInfo(@JvmField val enabled: Boolean) : CardAction()

data class ToggleDetails(@JvmField val enabled: Boolean) : CardAction()

data class ToggleArtwork(@JvmField val enabled: Boolean) : CardAction()

/**
 * EpisodeResolver has no Toggle prefix, but it is built and compared the same way as its
 * neighbours.
 */
data class EpisodeResolver(@JvmField val enabled: Boolean) : CardAction()

data class ToggleProductions(@JvmField val enabled: Boolean) : CardAction()

data class ToggleMoreLikeThis(@JvmField val enabled: Boolean) : CardAction()

data class ToggleCredits(@JvmField val enabled: Boolean) : CardAction()
