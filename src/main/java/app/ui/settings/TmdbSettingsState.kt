package app.ui.settings

/**
 * The TMDB page's state: the integration switch, the language and a flag per part of TMDB's data
 * (SettingsToggleAction reads each to send its opposite). The parameters' types and defaults follow the one
 * positional call (ContinueWatchingViewModel's initial state: three flags, the language, ten flags); which flag
 * stands in which place no line shows.
 */
data class TmdbSettingsState(
    @JvmField val enabled: Boolean = false,
    @JvmField val episodeResolverEnabled: Boolean = false,
    @JvmField val enrichContinueWatching: Boolean = true,
    @JvmField val language: String = "en",
    @JvmField val basicInfoEnabled: Boolean = true,
    @JvmField val detailsEnabled: Boolean = true,
    @JvmField val creditsEnabled: Boolean = true,
    @JvmField val productionsEnabled: Boolean = true,
    @JvmField val networksEnabled: Boolean = true,
    @JvmField val episodesEnabled: Boolean = true,
    @JvmField val releaseDatesEnabled: Boolean = true,
    @JvmField val artworkEnabled: Boolean = true,
    @JvmField val trailersEnabled: Boolean = true,
    @JvmField val moreLikeThisEnabled: Boolean = true,
)
