package app.ui.settings

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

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
 * audio language ("default", "device", "original" or a language code) and the subtitle size in
 * percent of the player's own size.
 */
data class PlaybackLanguageSettings(
    val subtitleSettings: SubtitleLanguageSettings = SubtitleLanguageSettings(),
    val preferredAudioLanguage: String = "default",
    val subtitleSize: Int = 100,
)

/** Whether a change is being stored; the page ignores clicks meanwhile. */
data class PlaybackLanguageUiState(val saving: Boolean = false)

/**
 * The playback page's view model. No store is named for these values in the sources, so they are
 * held in memory from their defaults for as long as the view model lives.
 */
@HiltViewModel
class DebugInput @Inject constructor() : ViewModel() {
    private val _settings = MutableStateFlow(PlaybackLanguageSettings())
    val settings: StateFlow<PlaybackLanguageSettings> = _settings.asStateFlow()

    private val _uiState = MutableStateFlow(PlaybackLanguageUiState())
    val uiState: StateFlow<PlaybackLanguageUiState> = _uiState.asStateFlow()

    /**
     * null stores "none" (no subtitles); "device" follows the device language, stored with its code
     * (a kept "none" would win over the follow, as the page reads it); else a code.
     */
    suspend fun setSubtitleLanguage(code: String?) {
        update {
            it.copy(
                subtitleSettings = when (code) {
                    null -> SubtitleLanguageSettings("none", false)
                    "device" -> SubtitleLanguageSettings(Locale.getDefault().language, true)
                    else -> SubtitleLanguageSettings(code, false)
                },
            )
        }
    }

    suspend fun setAudioLanguage(code: String?) {
        update { it.copy(preferredAudioLanguage = code ?: "default") }
    }

    suspend fun setSubtitleSize(size: Int) {
        update { it.copy(subtitleSize = size) }
    }

    fun resetToDefaults() {
        _settings.value = PlaybackLanguageSettings()
    }

    private fun update(change: (PlaybackLanguageSettings) -> PlaybackLanguageSettings) {
        _uiState.update { it.copy(saving = true) }
        _settings.update(change)
        _uiState.update { it.copy(saving = false) }
    }
}
