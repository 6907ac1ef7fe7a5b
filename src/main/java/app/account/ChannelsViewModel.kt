package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import channels.ChannelsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The channels page's state: the active profile's lineup from [ChannelsRepository] (its cache first), loaded once
 * when the page opens, or the error that kept it out. No file names this view model: it is written from
 * [ChannelsUiState] and the tune view model's loading.
 */
@HiltViewModel
class ChannelsViewModel @Inject constructor(channelsRepository: ChannelsRepository) : ViewModel() {
    private val _uiState = MutableStateFlow(ChannelsUiState())
    val uiState: StateFlow<ChannelsUiState> = _uiState

    init {
        viewModelScope.launch {
            _uiState.value = channelsRepository.loadLineup(false).fold(
                onSuccess = { ChannelsUiState(lineup = it, isLoading = false) },
                onFailure = { ChannelsUiState(isLoading = false, error = "Channels are unavailable: ${it.message}") },
            )
        }
    }
}
