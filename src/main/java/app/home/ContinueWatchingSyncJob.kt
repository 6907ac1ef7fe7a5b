/*
 * Two debounced handlers react to the selected entry while the list is idle. runFirst clears the
 * published id, waits, rechecks lifecycle, player and scroll state, and republishes the id only if
 * the same selection with a DetailViewModel is still current. runSecond clears its id when
 * disabled or when nothing usable is selected. After a short wait it reports the detail's fields
 * through onSelected once per selection id, and only if the selection has not changed.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.delay

class ContinueWatchingSyncJob(
    private val enabled: Boolean,
    private val playbackController: androidx.compose.foundation.lazy.LazyListState,
    stateFlow: MutableState<String?>,
    selectedState: State<AuthSessionLock?>,
    playerState: State<Boolean>
) {
    private val stateFlow = stateFlow
    private val selectedState = selectedState
    private val playerState = playerState

    suspend fun runFirst(
        lifecycleOwner: LifecycleOwner,
        debounceSeconds: Int
    ) {
        stateFlow.value = null
        if (!enabled) return
        if (playerState.value) return
        if (playbackController.isScrollInProgress) return

        val sessionLock = selectedState.value ?: return
        if (sessionLock.detail !is DetailViewModel) return

        // Example: debounceSeconds 0 or -3 gives 150 ms, and 2 gives 2000 ms, so the wait is never
        // shorter than 150 ms.
        val delayMillis = (debounceSeconds.coerceAtLeast(0) * 1000L).coerceAtLeast(150L)
        delay(delayMillis)

        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        if (!enabled) return
        if (playerState.value) return
        if (playbackController.isScrollInProgress) return

        val current = selectedState.value
        if (current?.id != sessionLock.id) return
        stateFlow.value = sessionLock.id
    }

    suspend fun runSecond(
        id: MutableState<String?>,
        onSelected: (Any?, Any?, Any?, Any?) -> Unit
    ) {
        if (!enabled) {
            id.value = null
            return
        }
        if (playbackController.isScrollInProgress) return

        val sessionLock = selectedState.value
        if (sessionLock == null) {
            id.value = null
            return
        }

        val detail = sessionLock.detail as? DetailViewModel
        if (detail == null) {
            id.value = null
            return
        }

        // The same id as the last handled one is skipped, so onSelected fires once per selection
        // change.
        if (sessionLock.id == id.value) return

        delay(150L)

        val current = selectedState.value
        if (current?.id != sessionLock.id) return
        onSelected(detail.contentId, detail.contentType, detail.title, detail.poster)
        id.value = sessionLock.id
    }
}
