package app.home

import app.catalog.CatalogError
import app.catalog.CatalogLoaded
import com.sysalin.tv.domain.model.ContinueWatchingSortMode
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.flow.firstOrNull

/** Content-type and artwork helpers of the continue-watching merge. */
object ContentTypes {
    /** Whether [contentType] names a series (any letter case). */
    fun isSeries(contentType: String?): Boolean = contentType.equals("series", ignoreCase = true)

    /** [url] trimmed; null when it is null or blank, so the next artwork source is tried. */
    fun normalizeImageUrl(url: String?): String? = url?.trim()?.takeIf { it.isNotEmpty() }

    /**
     * The meta of [progress]'s title: the one in [metaCache] (home's series metadata by "type:contentId"), else
     * the one home's meta repository loads, kept in [HomeViewModel.rowScrollStates]; null when none loads.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun fetchMeta(vm: HomeViewModel, progress: WatchProgress, metaCache: Map<String, Meta>, callbacks: EnrichCallbacks): Meta? {
        val key = "${progress.contentType}:${progress.contentId}"
        metaCache[key]?.let { return it }
        val meta = vm.metaRepository.cachedFlow(progress.contentType, progress.contentId)
            .firstOrNull { it is CatalogLoaded || it is CatalogError }?.getOrNull() ?: return null
        vm.rowScrollStates[key] = meta
        return meta
    }

    /** [rows] in the order of their content ids in [rowOrder]; the others after them, in [mode]'s order. */
    fun orderRows(rowOrder: List<String>, rows: List<NextUp>, mode: ContinueWatchingSortMode): List<NextUp> {
        val position = rowOrder.withIndex().associate { it.value to it.index }
        val (known, rest) = rows.partition { it.info.contentId in position }
        return known.sortedBy { position.getValue(it.info.contentId) } +
            WatchProgressUtils.sortItems(rest, mode).filterIsInstance<NextUp>()
    }

    /** The continue-watching row of next-up [rows]: they and the in-progress cards home holds, in that order. */
    fun resolveRows(vm: HomeViewModel, rows: List<NextUp>): List<ContentItem> =
        rows + vm.continueWatchingEntries.values.filterIsInstance<InProgressItem>()

    /** The row's cards and its overflow ([WatchProgressUtils.splitItems]). */
    fun splitRows(rows: List<ContentItem>, mode: ContinueWatchingSortMode): Pair<List<ContentItem>, List<ContentItem>> =
        WatchProgressUtils.splitItems(rows, mode)
}
