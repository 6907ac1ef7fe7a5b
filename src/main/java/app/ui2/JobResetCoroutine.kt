/*
 * Cancels any job held in the state and zeroes progress, then asks the loader for page 0, requests
 * focus on the page source (two tries), and asks for page 0 again.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.ui.detail.requestFocusSafely
import kotlinx.coroutines.Job

internal class JobResetCoroutine(
    private val loader: BorderSpec,
    private val pageSource: FocusRequester,
    private val jobHolder: MutableState<Job?>,
    private val progress: MutableIntState,
) {
    suspend fun run() {
        jobHolder.value?.cancel()
        progress.intValue = 0
        loader.load(0)
        requestFocusSafely(2, pageSource)
        loader.load(0)
    }
}
