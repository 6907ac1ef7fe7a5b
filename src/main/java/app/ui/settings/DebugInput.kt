package app.ui.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.data.local.PlayerSettingsDataStore
import com.sysalin.tv.data.local.PlayerType
import app.ui.detail.PreferenceWriteBlock
import com.sysalin.tv.data.local.ProfileDataStore
import com.sysalin.tv.data.local.TransformingFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Subtitle language choice: [preferredLanguage] is a language code, or "none" for no subtitles;
 * with [followDeviceLanguage] the device's language is used instead of the code.
 */
data class SubtitleLanguageSettings(
    val preferredLanguage: String = "none",
    val followDeviceLanguage: Boolean = false,
)

/**
 * The values of the playback page (SettingsScreens.kt's PlaybackSettings): subtitle language,
 * audio language ("default", "device", "original" or a language code), the subtitle size in
 * percent of the player's own size and the player a chosen stream opens in.
 */
data class PlaybackLanguageSettings(
    val subtitleSettings: SubtitleLanguageSettings = SubtitleLanguageSettings(),
    val preferredAudioLanguage: String = "default",
    val subtitleSize: Int = 100,
    val playerType: PlayerType = PlayerType.INTERNAL,
)

/** Whether a change is being stored; the page ignores clicks meanwhile. */
data class PlaybackLanguageUiState(val saving: Boolean = false)

/**
 * The playback page's view model: its picks are the active profile's player settings
 * ([PlayerSettingsDataStore]'s subtitle language, audio language and subtitle size keys), read
 * back on every change and after a restart; unset keys read as [PlaybackLanguageSettings]' defaults.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class DebugInput @Inject constructor(
    private val playerSettings: PlayerSettingsDataStore,
    profileDataStore: ProfileDataStore,
) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    val settings: Flow<PlaybackLanguageSettings> = TransformingFlow(
        profileDataStore.activeProfileIdFlow
            .flatMapLatest { playerSettings.dataStoreFactory.forProfile(it, PlayerSettingsDataStore.STORE_NAME).data },
        playerSettings, 1,
    ) as Flow<PlaybackLanguageSettings>

    private val _uiState = MutableStateFlow(PlaybackLanguageUiState())
    val uiState: StateFlow<PlaybackLanguageUiState> = _uiState.asStateFlow()

    /** null stores "none" (no subtitles); "device" follows the device language; else a code. */
    suspend fun setSubtitleLanguage(code: String?) {
        update { it[playerSettings.subtitleLanguageKey] = code ?: "none" }
    }

    suspend fun setAudioLanguage(code: String?) {
        update { it[playerSettings.audioLanguagesKey] = code ?: "default" }
    }

    suspend fun setSubtitleSize(size: Int) {
        update { it[playerSettings.subtitleSizeKey] = size }
    }

    /** Through the first commit's player type write (PreferenceWriteBlock kind 28). */
    suspend fun setPlayerType(type: PlayerType) {
        update { PreferenceWriteBlock(28, it, playerSettings, type)() }
    }

    fun resetToDefaults() {
        viewModelScope.launch {
            update {
                it.remove(playerSettings.subtitleLanguageKey)
                it.remove(playerSettings.audioLanguagesKey)
                it.remove(playerSettings.subtitleSizeKey)
            }
        }
    }

    private suspend fun update(change: suspend (MutablePreferences) -> Unit) {
        _uiState.update { it.copy(saving = true) }
        try {
            PlayerSettingsDataStore.getDataStore(playerSettings).edit { change(it) }
        } finally {
            _uiState.update { it.copy(saving = false) }
        }
    }
}
