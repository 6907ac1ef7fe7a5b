package app.home

import com.sysalin.tv.domain.model.WatchProgress

/**
 * Worked out from its name and the flow it collects (the watch progress paired with the installed addons, in
 * RichRecsRows' jobs): the latest watched title gets its "Because you watched" row ([loadBecauseWatchedRow]),
 * which home shows first among its rows; with no row for it, the last one stays.
 */
class LatestCollector(private val viewModel: HomeViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val progress = (value as Pair<*, *>).first as List<WatchProgress>
        val latest = progress.maxByOrNull { it.lastWatched } ?: return
        val row = loadBecauseWatchedRow(viewModel, RowRequest(latest.contentType, latest.contentId, latest.name)) ?: return
        viewModel.becauseWatchedRow = row
        viewModel.rebuildHomeRows()
    }
}
