package app.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.data.local.BellebexSettingsStore
import com.sysalin.tv.domain.model.BellebexStreamPreferences
import com.sysalin.tv.domain.model.BellebexStreamSortCriterion
import com.sysalin.tv.domain.model.BellebexStreamSortDirection
import com.sysalin.tv.domain.model.BellebexStreamSortKey
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The bellebex settings: written to BellebexSettingsStore. */
@HiltViewModel
class BellebexSettingsViewModel @Inject constructor(
    private val store: BellebexSettingsStore,
) : ViewModel() {

    /** Loading until the store's first stream preferences arrive. */
    val uiState: StateFlow<BellebexSettingsUiState> = store.streamPreferences
        .map { BellebexSettingsUiState(streamPreferences = it, isLoading = false) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), BellebexSettingsUiState())

    fun updateStreamPreferences(preferences: BellebexStreamPreferences) {
        viewModelScope.launch { store.updateStreamPreferences(preferences) }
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
        viewModelScope.launch { store.setResolveProvider(providerId) }
    }
}
