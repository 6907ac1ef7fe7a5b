package app.ui.settings

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.data.local.ProfileDataStore
import com.sysalin.tv.data.local.ThemeDataStore
import com.sysalin.tv.domain.model.AppTheme
import com.sysalin.tv.domain.model.CustomThemeColors
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.catalog.MemberAccessRepository
import app.ui.screens.resolveSelectionAccess
import com.sysalin.tv.domain.model.availableAppThemes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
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
    memberAccessRepository: MemberAccessRepository,
) : ViewModel() {
    /** The flags the screen shows (ThemeSyncCollector writes them); both start off. */
    val state = MutableStateFlow(EventSinkUiState())

    /** The themes the member may use (the theme page's cards). */
    val themes: StateFlow<List<AppTheme>> = memberAccessRepository.memberAccess
        .map { availableAppThemes(it.entitlements) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, listOf(AppTheme.WHITE))

    /** The theme page's state: the stored theme as the app applies it (the default one unless allowed). */
    val selection: StateFlow<CatalogState?> = combine(themeDataStore.appTheme, memberAccessRepository.memberAccess) { s, access ->
        val (resolved, _) = resolveSelectionAccess(s, access)
        CatalogState(resolved.customColors, resolved.theme ?: AppTheme.WHITE, false)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // The AMOLED mode (isEnabled) and the AMOLED surfaces (isVisible), as stored.
        viewModelScope.launch { themeDataStore.amoledMode.collect { ThemeSyncCollector(this@ThemeViewModel, 0)(it) } }
        viewModelScope.launch { themeDataStore.amoledSurfacesEnabled.collect { ThemeSyncCollector(this@ThemeViewModel, 1)(it) } }
    }

    /** Stores one of the two AMOLED switches: [variant] 0 the mode, 1 the surfaces. */
    fun setAmoled(enabled: Boolean, variant: Int) {
        viewModelScope.launch { SetCacheEnabledSuspendLambda(this@ThemeViewModel, enabled, variant)(this) }
    }

    /** The theme store the screen's toggles are written to. */
    val modeTransform: ThemeDataStore get() = themeDataStore

    /** Stores the custom theme's [colors] (its editor's save) and makes the custom theme the stored one. */
    fun saveCustomColors(colors: CustomThemeColors) {
        viewModelScope.launch {
            themeDataStore.dataStoreFactory.forProfile(profileDataStore.activeProfileIdFlow.first(), ThemeDataStore.STORE_NAME).edit {
                it[themeDataStore.customColorsKey] = colors.encode()
                it[themeDataStore.themeKey] = AppTheme.CUSTOM.name
            }
        }
    }

    fun send(event: ThemeEvent) {
        viewModelScope.launch {
            themeDataStore.dataStoreFactory.forProfile(profileDataStore.activeProfileIdFlow.first(), ThemeDataStore.STORE_NAME)
                .edit { it[themeDataStore.themeKey] = event.theme.name }
        }
    }
}
