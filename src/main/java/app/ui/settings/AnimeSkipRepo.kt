package app.ui.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The Anime Skip page's state: whether skipping with community timestamps is on. */
data class AnimeSkipUiState(val enabled: Boolean = false)

/**
 * The Anime Skip settings page's view model (SettingsScreens.kt's AnimeSkipSettings): the client
 * ID and the on/off switch. No store for them is named in the sources, so both are held in memory
 * (empty and off) for as long as the view model lives.
 */
@HiltViewModel
class AnimeSkipRepo @Inject constructor() : ViewModel() {
    private val _clientId = MutableStateFlow("")
    val clientId: StateFlow<String> = _clientId.asStateFlow()

    private val _uiState = MutableStateFlow(AnimeSkipUiState())
    val uiState: StateFlow<AnimeSkipUiState> = _uiState.asStateFlow()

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
        _uiState.update { it.copy(enabled = enabled) }
    }

    /** Stores the entered ID as typed, trimmed of surrounding blanks, and clears any message. */
    fun saveClientId(value: String) {
        _clientId.value = value.trim()
        _validationState.value = null
    }

    fun clearClientId() {
        _clientId.value = ""
        _validationState.value = null
    }
}
