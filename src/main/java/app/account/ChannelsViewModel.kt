package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.domain.model.ChannelLineup
import dagger.hilt.android.lifecycle.HiltViewModel
import display.refresh.AccountViewModel
import display.refresh.ChannelLoader
import display.refresh.ExternalPlaybackTracker
import io.github.jan.supabase.auth.Auth
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The channels page's state: the active profile's lineup (its cache first), loaded once when the page opens by the
 * first commit's [ChannelLoader] (its load step, for the signed-in account), or the error that kept it out. No file
 * names this view model: it is written from [ChannelsUiState] and the tune view model's loading.
 */
@HiltViewModel
class ChannelsViewModel @Inject constructor(tracker: ExternalPlaybackTracker, auth: Auth) : ViewModel() {
    private val _uiState = MutableStateFlow(ChannelsUiState())
    val uiState: StateFlow<ChannelsUiState> = _uiState

    init {
        viewModelScope.launch {
            val account = AccountViewModel(auth.currentAccessTokenOrNull(), auth.currentUserOrNull()?.id.orEmpty())
            @Suppress("UNCHECKED_CAST")
            val lineup = ChannelLoader(tracker, account, 1).run() as Result<ChannelLineup>
            _uiState.value = lineup.fold(
                onSuccess = { ChannelsUiState(lineup = it, isLoading = false) },
                onFailure = { ChannelsUiState(isLoading = false, error = "Channels are unavailable: ${it.message}") },
            )
        }
    }
}
