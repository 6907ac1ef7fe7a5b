package app.ui.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.data.local.AnimeSkipSettingsDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The Anime Skip page's state: whether skipping with community timestamps is on. */
data class AnimeSkipUiState(val enabled: Boolean = false)

/**
 * The Anime Skip settings page's view model (SettingsScreens.kt's AnimeSkipSettings): the client
 * ID and the on/off switch, kept in the profile's Anime Skip store (empty and off when unset).
 */
@HiltViewModel
class AnimeSkipRepo @Inject constructor(private val store: AnimeSkipSettingsDataStore) : ViewModel() {
    val clientId: StateFlow<String> = store.data.map { it[store.clientIdKey].orEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), "")

    val uiState: StateFlow<AnimeSkipUiState> = store.data.map { AnimeSkipUiState(it[store.enabledKey] ?: false) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), AnimeSkipUiState())

    /** The message shown under the client ID field when an ID was not accepted; null otherwise. */
    private val _validationState = MutableStateFlow<String?>(null)
    val validationState: StateFlow<String?> = _validationState.asStateFlow()

    private var invalidClientIdMessage: String? = null

    /**
     * Keeps the message the dialog shows for a rejected client ID (resolved by the caller, which
     * has the resources). No service that checks an ID is in the sources, so no ID is rejected and
     * this returns at once.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun observeValidation(context: Context, invalidMessage: String) {
        invalidClientIdMessage = invalidMessage
    }

    fun setEnabled(enabled: Boolean) {
        viewModelScope.launch { store.edit { it[store.enabledKey] = enabled } }
    }

    /** Stores the entered ID as typed, trimmed of surrounding blanks, and clears any message. */
    fun saveClientId(value: String) {
        viewModelScope.launch { store.edit { it[store.clientIdKey] = value.trim() } }
        _validationState.value = null
    }

    fun clearClientId() {
        viewModelScope.launch { store.edit { it.remove(store.clientIdKey) } }
        _validationState.value = null
    }
}
