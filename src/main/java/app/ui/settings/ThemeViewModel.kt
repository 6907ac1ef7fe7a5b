package app.ui.settings

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.data.local.ProfileDataStore
import com.sysalin.tv.data.local.ThemeDataStore
import com.sysalin.tv.domain.model.AppTheme
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The theme screen's pick of a theme (the custom theme goes through its editor instead). */
data class ThemeEvent(val theme: AppTheme)

/** Takes the theme screen's events; a picked theme becomes the active profile's stored theme. */
@HiltViewModel
class ThemeViewModel @Inject constructor(
    private val themeDataStore: ThemeDataStore,
    private val profileDataStore: ProfileDataStore,
) : ViewModel() {
    fun send(event: ThemeEvent) {
        viewModelScope.launch {
            themeDataStore.dataStoreFactory.forProfile(profileDataStore.activeProfileIdFlow.first(), ThemeDataStore.STORE_NAME)
                .edit { it[themeDataStore.themeKey] = event.theme.name }
        }
    }
}
