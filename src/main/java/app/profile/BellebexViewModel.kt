package app.profile

import androidx.lifecycle.ViewModel
import com.sysalin.tv.data.remote.supabase.ProfileBackgroundRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The profile pin entry's and profile backgrounds' view model (PinResetAction, PinEntryRenderer,
 * CatalogBackgroundLoader). No store is named for its state, so it is kept in memory.
 */
@HiltViewModel
class BellebexViewModel @Inject constructor(
    /** Loads the catalog background a profile selected (CatalogBackgroundLoader). */
    val backgroundRepository: ProfileBackgroundRepository,
) : ViewModel() {

    /** The pin typed so far. */
    @JvmField
    val inputState = MutableStateFlow("")

    /** Nothing is preloaded while this is false. */
    val backgroundsEnabled = MutableStateFlow(true)

    /** Puts the pin entry back to its start (PinResetAction kind 1). */
    @JvmField
    val resetHandler = ResetHandler()

    inner class ResetHandler {
        /** Empties the pin typed so far. */
        fun reset() {
            inputState.value = ""
        }
    }
}
