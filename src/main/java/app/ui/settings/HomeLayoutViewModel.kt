package app.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.data.local.LayoutPreferenceDataStore
import com.sysalin.tv.domain.model.HomeLayout
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The home layout choice (layout_selection): stores the layout the viewer picks. */
@HiltViewModel
class HomeLayoutViewModel @Inject constructor(
    private val layoutPreferenceDataStore: LayoutPreferenceDataStore,
) : ViewModel() {

    fun onEvent(event: SelectHomeLayout) {
        // setLayout also records that a layout was chosen.
        viewModelScope.launch { layoutPreferenceDataStore.setLayout(event.layout) }
    }
}

/** The viewer picked [layout]. */
data class SelectHomeLayout(val layout: HomeLayout)
