/*
 * View model that only re-exposes the experience mode flow of its data store to the screen.
 */
package app.ui.settings

import androidx.lifecycle.ViewModel
import com.sysalin.tv.data.local.ExperienceModeDataStore
import kotlinx.coroutines.flow.Flow

class ExperienceModeViewModel(
    val experienceModeDataStore: ExperienceModeDataStore
) : ViewModel() {

    val modeFlow: Flow<*> = experienceModeDataStore.experienceMode
}
