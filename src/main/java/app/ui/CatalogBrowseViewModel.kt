package app.ui

import androidx.lifecycle.ViewModel
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

/**
 * A catalog browse page's view model as app.ui.FunctionReferenceAdapter kinds 0 to 4 bind it: the ids whose details
 * are loaded, pending or failed, the last prefetched id and its job, and the index and item selections. No line
 * shows the page or what a selection does; nothing builds one yet.
 */
abstract class CatalogBrowseViewModel : ViewModel() {
    abstract val loadedIds: Set<String>
    abstract val pendingIds: Set<String>
    abstract val failedIds: Set<String>
    abstract var lastPrefetchId: String?
    abstract var prefetchJob: Job?

    abstract fun onIndexSelected(index: Int)

    abstract fun onItemSelected(item: MetaPreview)
}

/** The prefetch of a focused item's details (kind 0); no line shows the request, so it does nothing. */
class MetaPrefetchTask(
    val viewModel: CatalogBrowseViewModel,
    val item: MetaPreview,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
