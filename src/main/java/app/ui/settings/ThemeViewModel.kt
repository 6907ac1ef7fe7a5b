package app.ui.settings

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.data.local.ProfileDataStore
import com.sysalin.tv.data.local.ThemeDataStore
import com.sysalin.tv.domain.model.AppTheme
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The theme screen's pick of a theme (the custom theme goes through its editor instead). */
data class ThemeEvent(val theme: AppTheme)

/**
 * Takes the theme screen's events; a picked theme becomes the active profile's stored theme. The
 * EventSink that ThemeOptionsContent hands DeferredAction is this view model (DeferredAction's theme
 * kind casts it back), so the screen's two mirrored flags ([state]) and its store
 * ([modeTransform], SetCacheEnabledSuspendLambda) are read here too.
 */
@HiltViewModel
class ThemeViewModel @Inject constructor(
    private val themeDataStore: ThemeDataStore,
    private val profileDataStore: ProfileDataStore,
) : ViewModel() {
    /** The flags the screen shows (ThemeSyncCollector writes them); both start off. */
    val state = MutableStateFlow(EventSinkUiState())

    /** The theme store the screen's toggles are written to. */
    val modeTransform: ThemeDataStore get() = themeDataStore

    fun send(event: ThemeEvent) {
        viewModelScope.launch {
            themeDataStore.dataStoreFactory.forProfile(profileDataStore.activeProfileIdFlow.first(), ThemeDataStore.STORE_NAME)
                .edit { it[themeDataStore.themeKey] = event.theme.name }
        }
    }
}
