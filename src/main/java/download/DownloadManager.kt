package download

import android.content.Context
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A download's view model, written from its one user (app.ui.screens.ReceiverActionFunction kinds 0 to 11, which no
 * file builds), with only the members it calls. No file names what it downloads or builds one: its state starts, and
 * stays, with no [Gate.spot], so refresh and retry find nothing, and dismiss and cancel drop the spot.
 */
class DownloadManager(val context: Context) : ViewModel() {
    val uiState = MutableStateFlow(Gate())

    /** No source names a download, so there is nothing to look up. */
    fun refresh() {
    }

    /** Nothing was tried, so nothing is tried again. */
    fun retry() {
    }

    fun dismiss() {
        uiState.value = Gate()
    }

    fun cancel() {
        uiState.value = Gate()
    }
}

/** The state of a [DownloadManager]: the [spot] it would download; null when there is none. */
data class Gate(val spot: Any? = null)
