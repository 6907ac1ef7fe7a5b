package app.ui.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.datastore.preferences.core.stringPreferencesKey
import app.bellebex.BellebexProvider
import app.bellebex.BellebexProviders
import app.data.bellebex.DeviceAuthSession
import com.sysalin.tv.data.local.BellebexSettingsStore
import com.sysalin.tv.domain.model.BellebexStreamPreferences
import com.sysalin.tv.domain.model.BellebexStreamSortCriterion
import com.sysalin.tv.domain.model.BellebexStreamSortDirection
import com.sysalin.tv.domain.model.BellebexStreamSortKey
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The bellebex settings: the stream preferences, prepare count, resolve provider and provider
 * credentials are kept in BellebexSettingsStore and read back from it; the formatter QR state is
 * held in memory. No device-link or key-check service is in the sources: device linking reports no
 * session and a saved key is taken as given.
 */
@HiltViewModel
class BellebexSettingsViewModel @Inject constructor(
    private val store: BellebexSettingsStore,
) : ViewModel() {

    /** The store the settings are written to (ClearLocalDataLambda edits it directly). */
    val settingsStore: BellebexSettingsStore get() = store

    /** What is held in memory; the stored settings are filled in from the store. */
    private val local = MutableStateFlow(BellebexSettingsUiState())

    private val _apiKeyValidation = MutableStateFlow(ApiKeyValidation())
    val apiKeyValidation: StateFlow<ApiKeyValidation> = _apiKeyValidation.asStateFlow()

    /** Loading until the store's first stream preferences arrive. */
    val uiState: StateFlow<BellebexSettingsUiState> = combine(store.streamPreferences, store.preferences, local) { preferences, stored, state ->
        state.copy(
            streamPreferences = preferences,
            keys = BellebexKeys(BellebexProviders.all.associate { it.id to stored[stringPreferencesKey(it.id)].orEmpty() }),
            resolveProviderId = stored[store.bellebexTextKey] ?: state.resolveProviderId,
            prepareStreamCount = stored[store.prepareStreamCountKey] ?: state.prepareStreamCount,
            isLoading = false,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), BellebexSettingsUiState())

    fun resetApiKeyValidation(context: Context) {
        _apiKeyValidation.value = ApiKeyValidation()
    }

    /** Stores [key] for [provider], then calls [onResult]. */
    fun saveApiKey(provider: BellebexProvider, key: String, onResult: () -> Unit) {
        setKey(provider, key)
        onResult()
    }

    fun clearApiKey(provider: BellebexProvider) = setKey(provider, "")

    /** Starts linking this device with [provider]; null when it can't be linked. */
    suspend fun startDeviceAuth(provider: BellebexProvider): DeviceAuthSession? = null

    /** Waits for [session] to be approved; the token, or null when the code ran out. */
    suspend fun pollDeviceAuth(provider: BellebexProvider, session: DeviceAuthSession): String? = null

    fun saveDeviceAuthToken(provider: BellebexProvider, token: String) = setKey(provider, token)

    fun disconnect(provider: BellebexProvider) = setKey(provider, "")

    fun dismissFormatterQr() {
        local.update { it.copy(isFormatterQrVisible = false) }
    }

    private fun setKey(provider: BellebexProvider, key: String) {
        viewModelScope.launch { store.setKey(provider.id, key) }
    }

    fun updateStreamPreferences(preferences: BellebexStreamPreferences) {
        viewModelScope.launch { SyncAction(2, this@BellebexSettingsViewModel, preferences).invoke() }
    }

    /** Stores the sort criteria [mode] stands for (the ones sortModeFor maps back to it). */
    fun applySortMode(mode: SortMode) {
        val desc = BellebexStreamSortDirection.DESC
        val criteria = when (mode) {
            SortMode.ORIGINAL -> emptyList()
            SortMode.BEST_QUALITY -> listOf(
                BellebexStreamSortCriterion(BellebexStreamSortKey.RESOLUTION, desc),
                BellebexStreamSortCriterion(BellebexStreamSortKey.QUALITY, desc),
                BellebexStreamSortCriterion(BellebexStreamSortKey.SIZE, desc),
            )
            SortMode.LARGEST -> listOf(BellebexStreamSortCriterion(BellebexStreamSortKey.SIZE, desc))
            SortMode.SMALLEST -> listOf(BellebexStreamSortCriterion(BellebexStreamSortKey.SIZE, BellebexStreamSortDirection.ASC))
            SortMode.AUDIO -> listOf(
                BellebexStreamSortCriterion(BellebexStreamSortKey.AUDIO_TAG, desc),
                BellebexStreamSortCriterion(BellebexStreamSortKey.AUDIO_CHANNEL, desc),
            )
            SortMode.LANGUAGE -> listOf(BellebexStreamSortCriterion(BellebexStreamSortKey.LANGUAGE, desc))
        }
        updateStreamPreferences(uiState.value.streamPreferences.copy(sortCriteria = criteria))
    }

    fun setPrepareStreamCount(count: Int) {
        viewModelScope.launch { store.setPrepareStreamCount(count) }
    }

    fun setResolveProvider(providerId: String) {
        viewModelScope.launch { SyncAction(1, this@BellebexSettingsViewModel, providerId).invoke() }
    }
}
