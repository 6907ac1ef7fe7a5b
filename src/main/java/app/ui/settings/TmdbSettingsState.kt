package app.ui.settings

/**
 * The TMDB page's state: the integration switch, the language and a flag per part of TMDB's data
 * (SettingsToggleAction reads each to send its opposite). The parameters' types and defaults follow the one
 * positional call (ContinueWatchingViewModel's initial state: three flags, the language, ten flags); which flag
 * stands in which place no line shows. The subtitle and PrivaVia fields after them are the ones that view model
 * copies in from its store (their defaults are the store's).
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
    @JvmField val subtitleOpenSubtitlesApiKey: String = "",
    @JvmField val subtitleStylePreset: app.data.local.SubtitleStylePreset = app.data.local.SubtitleStylePreset.DEFAULT,
    @JvmField val subtitleTextColor: Int = -1,
    @JvmField val subtitleFontSize: Int = 24,
    @JvmField val subtitleBold: Boolean = false,
    @JvmField val subtitleOutlineEnabled: Boolean = true,
    @JvmField val privaviaEnabled: Boolean = false,
    @JvmField val privaviaHomeRatingsEnabled: Boolean = false,
    @JvmField val privaviaHomeRatingTmdb: Boolean = true,
    @JvmField val privaviaHomeRatingImdb: Boolean = true,
    @JvmField val privaviaHomeRatingTomatoes: Boolean = true,
    @JvmField val privaviaHomeRatingMetacritic: Boolean = true,
    @JvmField val privaviaHomeRatingTrakt: Boolean = true,
)
