package app.ui.settings

import download.DownloadManager
import download.Gate
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspend work picked by [kind], written from its one use (ReceiverActionFunction kinds 2 and 7: kind 4 starts the
 * download of a [DownloadManager]'s spot). No line shows how a spot downloads, and no manager holds one (see
 * DownloadManager), so it takes the spot off the manager's gate and hands it to none.
 */
class CatalogLoadJob(
    private val kind: Int,
    private val manager: DownloadManager,
    private val spot: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (manager.uiState.value.spot == spot) manager.uiState.value = Gate()
    }
}
