package app.progress

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the progress a job reports; nothing has reported yet while it is null. */
@HiltViewModel
class ProgressViewModel @Inject constructor() : ViewModel() {
    val progressState = MutableStateFlow<ProgressUi?>(null)
}
