package com.sysalin.tv.data.local

import app.data.local.SubtitleStylePreset
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The subtitle and PrivaVia settings app.ui.settings.ContinueWatchingViewModel reads and writes, written from its
 * calls: an OpenSubtitles API key, the subtitle style (preset, text colour, size, bold, outline), the PrivaVia switch,
 * its API key, its home-ratings switch and one home-rating switch per source. No store file is named for them, so
 * they are kept in memory. The sign-ins it names (Simkl, Trakt) and the status refresh are in no file: they do nothing.
 */
class SettingsDataStore2 {
    val subtitleOpenSubtitlesApiKey = MutableStateFlow<String?>(null)
    val subtitleStylePreset = MutableStateFlow(SubtitleStylePreset.DEFAULT)
    val subtitleTextColor = MutableStateFlow(-1)
    val subtitleFontSizeSp = MutableStateFlow(24)
    val subtitleBold = MutableStateFlow(false)
    val subtitleOutlineEnabled = MutableStateFlow(true)
    val privaviaEnabled = MutableStateFlow(false)
    val privaviaApiKey = MutableStateFlow<String?>(null)
    val privaviaHomeRatingsEnabled = MutableStateFlow(false)
    val privaviaHomeRatingTmdb = MutableStateFlow(true)
    val privaviaHomeRatingImdb = MutableStateFlow(true)
    val privaviaHomeRatingTomatoes = MutableStateFlow(true)
    val privaviaHomeRatingMetacritic = MutableStateFlow(true)
    val privaviaHomeRatingTrakt = MutableStateFlow(true)

    /** The home-rating switch of each source ([setPrivaviaCatalogRatings] names one). */
    private val homeRatings: Map<String, MutableStateFlow<Boolean>> = mapOf(
        "tmdb" to privaviaHomeRatingTmdb,
        "imdb" to privaviaHomeRatingImdb,
        "tomatoes" to privaviaHomeRatingTomatoes,
        "metacritic" to privaviaHomeRatingMetacritic,
        "trakt" to privaviaHomeRatingTrakt,
    )

    suspend fun clearToken() = Unit

    suspend fun clearOpenSubtitlesToken() {
        subtitleOpenSubtitlesApiKey.value = null
    }

    suspend fun setSubtitleOpenSubtitlesApiKey(apiKey: String) {
        subtitleOpenSubtitlesApiKey.value = apiKey
    }

    suspend fun setPrivaviaApiKey(apiKey: String) {
        privaviaApiKey.value = apiKey
    }

    suspend fun setPrivaviaEnabled(enabled: Boolean) {
        privaviaEnabled.value = enabled
    }

    suspend fun setPrivaviaHomeRatingsEnabled(enabled: Boolean) {
        privaviaHomeRatingsEnabled.value = enabled
    }

    /** Sets [source]'s home-rating switch; a source with none changes nothing. */
    suspend fun setPrivaviaCatalogRatings(source: String, enabled: Boolean) {
        homeRatings[source.lowercase()]?.value = enabled
    }

    suspend fun clearSimklTokens() = Unit

    suspend fun openSimklLogin() = Unit

    suspend fun pollSimklLogin() = Unit

    suspend fun refreshStatus() = Unit

    suspend fun openTraktLogin() = Unit

    suspend fun pollTraktLogin() = Unit
}
