package app.catalog

import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

/**
 * A flow body that loads [id]'s meta from the installed addon at [baseUrl] alone (MetaLoadAction asks the addon the
 * title came from first): [CatalogLoaded] with its meta, else [CatalogError]. [language] defaults to the device's.
 */
class CatalogLoader(
    private val type: String,
    private val id: String,
    private val baseUrl: String,
    private val language: String?,
    private val repository: MetaRepository,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val addon = repository.getAddons().firstOrNull { repository.sourceKeyOf(it.baseUrl) == repository.sourceKeyOf(baseUrl) }
        if (addon == null) {
            collector.emit(CatalogError("No installed addon at $baseUrl", null))
            return
        }
        val result = repository.fetchMetaFromTerminalAddons(
            language ?: Locale.getDefault().language, linkedSetOf(addon to id), type, repository.cacheKey(id, type),
        )
        collector.emit(if (result is MetaSuccess) CatalogLoaded(result.meta) else CatalogError("No meta from $baseUrl", null))
    }
}
