package app.home

import app.catalog.CatalogError
import app.catalog.CatalogLoaded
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
}
