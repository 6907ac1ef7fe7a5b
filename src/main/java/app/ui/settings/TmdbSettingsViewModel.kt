package app.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.data.local.TmdbSettingsDataStore
import com.sysalin.tv.domain.model.TmdbSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The TMDB settings page's view model: the active profile's TMDB settings (null until read), its switch and language.
 * The page's switches (SettingsToggleAction) send their events to [onEvent].
 */
@HiltViewModel
class TmdbSettingsViewModel @Inject constructor(
    private val store: TmdbSettingsDataStore,
) : ViewModel() {
    val settings: StateFlow<TmdbSettings?> = store.settings.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The settings as the page's switches read them. */
    val state: StateFlow<TmdbSettingsState?> = settings.map { it?.let {
        TmdbSettingsState(
            enabled = it.enabled, language = it.language, enrichContinueWatching = it.enrichContinueWatching,
            basicInfoEnabled = it.useBasicInfo, artworkEnabled = it.useArtwork, episodesEnabled = it.useEpisodes,
        )
    } }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** A switch's event; the store keeps the TMDB switch (the other parts' flags have no key in it). */
    fun onEvent(event: CardAction) {
        if (event is ToggleEnabled) setEnabled(event.enabled)
    }

    fun setEnabled(enabled: Boolean) {
        viewModelScope.launch { store.setEnabled(enabled) }
    }

    fun setLanguage(language: String) {
        viewModelScope.launch { store.setLanguage(language) }
    }
}
