package app.addons.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.AddonRepository
import app.tmdb.TmdbService
import com.richflix.tv.R
import com.sysalin.tv.core.server.AddonWebConfigMode
import com.sysalin.tv.data.local.ExperienceModeDataStore
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.ExperienceMode
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profile.ProfileManager

/**
 * The addon manager's state: the installed addons, the URL being typed, the last status message,
 * and the phone config (QR) mode with its QR image, server address and a change waiting for
 * confirmation.
 */
data class AddonInstallUiState(
    val installedAddons: List<Addon> = emptyList(),
    val installUrl: String = "",
    val isInstalling: Boolean = false,
    val statusMessage: String? = null,
    val statusIsError: Boolean = false,
    val isQrModeActive: Boolean = false,
    val qrCodeBitmap: Bitmap? = null,
    val serverUrl: String? = null,
    val pendingChange: PendingAddonConfigMutation? = null,
)

/** The addon manager screen's view model: installs an addon from a typed URL, removes and reorders addons. */
@HiltViewModel
class AddonInstallViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val addonRepository: AddonRepository,
    experienceModeDataStore: ExperienceModeDataStore,
    val profileManager: ProfileManager,
    val tmdbService: TmdbService,
) : ViewModel() {
    private val _uiState = MutableStateFlow(AddonInstallUiState())
    val uiState: StateFlow<AddonInstallUiState> = _uiState.asStateFlow()

    /** The stored experience mode; null until one is chosen. */
    val experienceMode: Flow<ExperienceMode?> = experienceModeDataStore.experienceMode

    private var installJob: Job? = null

    init {
        viewModelScope.launch {
            addonRepository.installedAddons.collect { addons ->
                _uiState.update { it.copy(installedAddons = addons) }
            }
        }
    }

    fun onInstallUrlChange(url: String) {
        _uiState.update { it.copy(installUrl = url) }
    }

    /** Installs the addon at the typed URL; a blank URL or a running install does nothing. */
    fun confirm() {
        val url = _uiState.value.installUrl.trim()
        if (url.isEmpty() || installJob?.isActive == true) return
        _uiState.update { it.copy(isInstalling = true) }
        installJob = viewModelScope.launch {
            addonRepository.install(url).fold(
                onSuccess = {
                    _uiState.update {
                        it.copy(
                            installUrl = "",
                            isInstalling = false,
                            statusMessage = context.getString(R.string.addon_confirm_added),
                            statusIsError = false,
                        )
                    }
                },
                onFailure = { e ->
                    _uiState.update {
                        it.copy(isInstalling = false, statusMessage = e.message ?: e.toString(), statusIsError = true)
                    }
                },
            )
        }
    }

    /** Drops the typed URL and any status message. */
    fun clearState() {
        _uiState.update { it.copy(installUrl = "", statusMessage = null, statusIsError = false) }
    }

    fun clearStatusMessage() {
        _uiState.update { it.copy(statusMessage = null, statusIsError = false) }
    }

    fun removeAddon(baseUrl: String) {
        viewModelScope.launch {
            addonRepository.remove(baseUrl)
            _uiState.update {
                it.copy(statusMessage = context.getString(R.string.addon_confirm_removed), statusIsError = false)
            }
        }
    }

    /** Moves [addon] by [delta] places (-1 up, 1 down); a move past either end does nothing. */
    fun moveAddon(addon: Addon, delta: Int) {
        viewModelScope.launch {
            val from = addonRepository.installedAddons.first().indexOfFirst { it.baseUrl == addon.baseUrl }
            if (from >= 0) addonRepository.moveAddon(from, from + delta)
        }
    }

    /** Fetches every installed addon's manifest again. */
    suspend fun refreshAddons() {
        addonRepository.refresh()
    }

    /**
     * Opens the phone config (QR) dialog for [mode]. No config server exists in the app, so the
     * dialog has no QR image or address to show and no change ever arrives.
     */
    fun startQrMode(mode: AddonWebConfigMode) {
        _uiState.update { it.copy(isQrModeActive = true, qrCodeBitmap = null, serverUrl = null) }
    }

    /** Closes the phone config dialog and drops a change still waiting. */
    fun stopQrMode() {
        _uiState.update { it.copy(isQrModeActive = false, qrCodeBitmap = null, serverUrl = null, pendingChange = null) }
    }

    /** An addon is configured from the phone: opens the phone config dialog for addons. */
    fun configureAddon(addon: Addon) {
        startQrMode(AddonWebConfigMode.ADDONS_ONLY)
    }

    /** Drops the waiting change; with no config server there is nothing to apply. */
    fun confirmPendingChange() {
        _uiState.update { it.copy(pendingChange = null) }
    }

    fun rejectPendingChange() {
        _uiState.update { it.copy(pendingChange = null) }
    }

    /** No list of essential addons exists in the app, so nothing is installed. */
    fun installEssentialAddons() {
    }
}
