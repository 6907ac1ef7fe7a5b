package app.ui.settings

import app.data.TransformingFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.data.local.PrivaViaSettingsDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The PrivaVia settings screen's view model: the stored settings as [PrivaViaSettingsUiState], and
 * the toggle events, each stored in the profile's PrivaVia store.
 */
@HiltViewModel
class SettingsHolder @Inject constructor(
    private val privaViaSettingsDataStore: PrivaViaSettingsDataStore,
) : ViewModel() {
    /** Connected once an API key is stored. Until the store is read, everything is off and empty. */
    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<PrivaViaSettingsUiState> = (TransformingFlow(privaViaSettingsDataStore.settingsFlow, this, 19) as Flow<PrivaViaSettingsUiState>)
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            PrivaViaSettingsUiState(false, "", false, false, false, false, false, false, false, false, false),
        )

    /** Stores the flag a toggle event carries; other events are not this screen's and are ignored. */
    fun onEvent(event: CardAction) {
        val store = privaViaSettingsDataStore
        val (key, value) = when (event) {
            is TogglePrivaVia -> Pair(store.enabledKey, event.enabled)
            is ToggleTrakt -> Pair(store.showTraktKey, event.enabled)
            is ToggleImdb -> Pair(store.showImdbKey, event.enabled)
            is ToggleTmdb -> Pair(store.showTmdbKey, event.enabled)
            is ToggleLetterboxd -> Pair(store.showLetterboxdKey, event.enabled)
            is ToggleTomatoes -> Pair(store.showTomatoesKey, event.enabled)
            is ToggleAudience -> Pair(store.showAudienceKey, event.enabled)
            is ToggleMetacritic -> Pair(store.showMetacriticKey, event.enabled)
            is ToggleMal -> Pair(store.showMalKey, event.enabled)
            else -> return
        }
        viewModelScope.launch { store.setFlag(key, value) }
    }
}
