package app.addons.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.AddonRepository
import com.sysalin.tv.domain.model.Addon
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The installed addons as the plain addon list shows them. */
data class AddonListUiState(
    val addons: List<Addon> = emptyList(),
)

/** The plain addon list (AddonTopBar): the installed addons, reordered by index and removed. */
@HiltViewModel
class AddonListViewModel @Inject constructor(
    private val addonRepository: AddonRepository,
) : ViewModel() {
    val uiState: StateFlow<AddonListUiState> = addonRepository.installedAddons
        .map { AddonListUiState(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), AddonListUiState())

    /** Moves the addon at [from] to [to]; an index outside the list does nothing. */
    fun moveAddon(from: Int, to: Int) {
        viewModelScope.launch { addonRepository.moveAddon(from, to) }
    }

    fun removeAddon(addon: Addon) {
        viewModelScope.launch { addonRepository.remove(addon.baseUrl) }
    }
}
