/*
 * Saves the user's chosen experience mode. Choosing ESSENTIAL also saves the MODERN home layout.
 * Other modes leave the saved layout unchanged.
 */
package app.home.catalog

import androidx.lifecycle.ViewModel
import com.sysalin.tv.data.local.ExperienceModeDataStore
import com.sysalin.tv.data.local.LayoutPreferenceDataStore
import com.sysalin.tv.domain.model.ExperienceMode
import com.sysalin.tv.domain.model.HomeLayout
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeModeViewModel @Inject constructor(
    private val experienceModeDataStore: com.sysalin.tv.data.local.ExperienceModeDataStore,
    private val layoutPreferenceDataStore: LayoutPreferenceDataStore
) : ViewModel() {

    suspend fun applyExperienceMode(mode: ExperienceMode) {
        // The mode is saved first, and the layout is saved only after that call returns.
        experienceModeDataStore.setExperienceMode(mode)
        // When switching to Essential mode, set layout to Modern
        if (mode == ExperienceMode.ESSENTIAL) {
            layoutPreferenceDataStore.setLayout(HomeLayout.MODERN)
        }
    }
}
