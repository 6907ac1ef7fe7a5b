package app.privavia

import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The progress of [id] read from every progress entry (app.ui.detail.ContentFlowCollector kind 2, for a title of
 * type "other"; [owner] the detail view model). In no file: written from that call, it emits the most recent entry
 * of [id], or null while there is none.
 */
class FlowMapper(
    private val source: Flow<List<WatchProgress>>,
    val owner: Any?,
    private val id: String,
) : Flow<WatchProgress?> {
    override suspend fun collect(collector: FlowCollector<WatchProgress?>) {
        source.collect { list -> collector.emit(list.firstOrNull { it.contentId == id }) }
    }
}
