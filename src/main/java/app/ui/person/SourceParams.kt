package app.ui.person

import android.content.Context
import app.tmdb.TmdbMetadataService
import com.sysalin.tv.data.local.LayoutPreferenceDataStore
import com.sysalin.tv.data.local.TmdbSettingsDataStore
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The person page's view model as the first commit's personDetailViewModel_loadPerson (app/ui/CoroutineTasks.kt)
 * reads it: the person to load ([personId], [personName], [includeCrew]), what it loads with, and the page's state
 * ([uiState], none before the first load). In no file, written from that call.
 */
class SourceParams(
    val context: Context,
    val layoutPreferences: LayoutPreferenceDataStore,
    val tmdbMetadataService: TmdbMetadataService,
    val tmdbSettingsDataStore: TmdbSettingsDataStore,
    val personId: Int,
    val personName: String,
    val includeCrew: Boolean,
) {
    val uiState = MutableStateFlow<SourceState?>(null)
}
