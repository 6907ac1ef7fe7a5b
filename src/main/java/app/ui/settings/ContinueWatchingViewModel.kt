/*
 * Keeps a settings screen's TmdbSettingsState in a StateFlow. The state starts from fixed
 * positional defaults, then init combines thirteen settings-store flows and copies their latest
 * values into it on each emission. onEvent maps each CardAction to one store call, run in its own
 * coroutine through dispatch, and never touches the state directly. A change therefore reaches the
 * UI only when the store's flow emits it back through the combine.
 */
package app.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.data.local.AddonLocalStore
import com.sysalin.tv.data.local.SettingsDataStore2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.data.local.SubtitleStylePreset
import app.catalog.MetaRepository
import app.trailer.TrailerService

class ContinueWatchingViewModel(
    private val dataStore: SettingsDataStore2,
    private val trailerService: TrailerService,
    metaRepository: MetaRepository,
    cwEnrichmentCache: AddonLocalStore
) : ViewModel() {

    /**
     * Seeded positionally, so these fourteen values must follow TmdbSettingsState's constructor
     * order; fields that the copy below does not name keep these values for the ViewModel's life.
     */
    private val _state = MutableStateFlow(
        TmdbSettingsState(
            false, false, true, "en", true, true, true, true, true, true, true,
            true, true, true
        )
    )
    val state: StateFlow<TmdbSettingsState> = _state.asStateFlow()

    init {
        // Collection runs in viewModelScope, so it stops when the ViewModel is cleared; launchIn
        // starts it as a child of this coroutine.
        viewModelScope.launch {

            // The vararg form of combine hands over the latest values as one untyped array in
            // argument order, and emits nothing until every one of the thirteen flows has emitted
            // once, so the seeded state shows until then. Moving or adding a source shifts the
            // indices read below, and a mismatched cast throws.
            combine(
                dataStore.subtitleOpenSubtitlesApiKey,
                dataStore.subtitleStylePreset,
                dataStore.subtitleTextColor,
                dataStore.subtitleFontSizeSp,
                dataStore.subtitleBold,
                dataStore.subtitleOutlineEnabled,
                dataStore.privaviaEnabled,
                dataStore.privaviaHomeRatingsEnabled,
                dataStore.privaviaHomeRatingTmdb,
                dataStore.privaviaHomeRatingImdb,
                dataStore.privaviaHomeRatingTomatoes,
                dataStore.privaviaHomeRatingMetacritic,
                dataStore.privaviaHomeRatingTrakt
            ) { values ->
                val apiKey = values[0] as String?
                val stylePreset = values[1] as SubtitleStylePreset
                val color = values[2] as Int
                val fontSize = values[3] as Int
                val bold = values[4] as Boolean
                val outline = values[5] as Boolean
                val privaviaEnabled = values[6] as Boolean
                val privaviaHomeRatingsEnabled = values[7] as Boolean

                val mdbTmdb = values[8] as Boolean
                val mdbImdb = values[9] as Boolean
                val mdbTomatoes = values[10] as Boolean
                val mdbMetacritic = values[11] as Boolean
                val mdbTrakt = values[12] as Boolean

                // update applies the copy atomically against the newest value, so an update made
                // elsewhere at the same moment is not lost; a null API key is stored as an empty
                // string.
                _state.update { current ->
                    current.copy(
                        subtitleOpenSubtitlesApiKey = apiKey ?: "",
                        subtitleStylePreset = stylePreset,
                        subtitleTextColor = color,
                        subtitleFontSize = fontSize,
                        subtitleBold = bold,
                        subtitleOutlineEnabled = outline,
                        privaviaEnabled = privaviaEnabled,
                        privaviaHomeRatingsEnabled = privaviaHomeRatingsEnabled,
                        privaviaHomeRatingTmdb = mdbTmdb,
                        privaviaHomeRatingImdb = mdbImdb,
                        privaviaHomeRatingTomatoes = mdbTomatoes,
                        privaviaHomeRatingMetacritic = mdbMetacritic,
                        privaviaHomeRatingTrakt = mdbTrakt
                    )
                }
            }.launchIn(this)
        }
    }

    /**
     * Every branch only writes to dataStore; SetOpenSubtitlesApiKey and SaveOpenSubtitlesApiKey
     * make the same call with their apiKey.
     */
    fun onEvent(event: CardAction) {
        when (event) {
            is ClearToken -> {
                dispatch { dataStore.clearToken() }
            }
            is ClearOpenSubtitlesToken -> {
                dispatch { dataStore.clearOpenSubtitlesToken() }
            }
            is SetOpenSubtitlesApiKey -> {
                dispatch {
                    dataStore.setSubtitleOpenSubtitlesApiKey(event.apiKey)
                }
            }
            is SaveOpenSubtitlesApiKey -> {
                dispatch {
                    dataStore.setSubtitleOpenSubtitlesApiKey(event.apiKey)
                }
            }
            is SetPrivaviaApiKey -> {
                dispatch {
                    dataStore.setPrivaviaApiKey(event.apiKey)
                }
            }
            is SetPrivaviaEnabled -> {
                dispatch {
                    dataStore.setPrivaviaEnabled(event.enabled)
                }
            }
            is SetPrivaviaHomeRatingsEnabled -> {
                dispatch {
                    dataStore.setPrivaviaHomeRatingsEnabled(event.enabled)
                }
            }
            is SetPrivaviaCatalogRating -> dispatch {
                dataStore.setPrivaviaCatalogRatings(event.source, event.enabled)
            }
            is ClearSimklTokens -> dispatch { dataStore.clearSimklTokens() }
            is OpenSimklLogin -> dispatch { dataStore.openSimklLogin() }
            is PollSimklLogin -> dispatch { dataStore.pollSimklLogin() }
            is RefreshStatus -> dispatch { dataStore.refreshStatus() }
            is OpenTraktLogin -> dispatch { dataStore.openTraktLogin() }
            is PollTraktLogin -> dispatch { dataStore.pollTraktLogin() }
        }
    }

    /**
     * Each call launches its own coroutine and returns at once, so nothing here makes one event's
     * store write finish before the next one starts, and no exception thrown by action is caught
     * here.
     */
    private fun dispatch(action: suspend () -> Unit) {
        viewModelScope.launch { action() }
    }
}
