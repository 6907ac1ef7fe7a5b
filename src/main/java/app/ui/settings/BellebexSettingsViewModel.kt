package app.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.data.local.BellebexSettingsStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The bellebex settings: written to BellebexSettingsStore. */
@HiltViewModel
class BellebexSettingsViewModel @Inject constructor(
    private val store: BellebexSettingsStore,
) : ViewModel() {

    fun setPrepareStreamCount(count: Int) {
        viewModelScope.launch { store.setPrepareStreamCount(count) }
    }

    fun setResolveProvider(providerId: String) {
        viewModelScope.launch { store.setResolveProvider(providerId) }
    }
}
