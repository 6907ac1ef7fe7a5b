package app.home

import app.catalog.MetaRepository
import app.ui.CoroutineAction
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.coroutines.flow.first

internal class MetaPreviewActions(
    private val mode: Int,
    private val owner: HomeViewModel,
    private val preview: MetaPreview,
) {
    suspend fun run(): Any? {
        return when (mode) {
            // Cached-flow branches differ only in the predicate; each waits for the first match
            // and returns Unit.
            0 -> {
                MetaRepository.cachedFlow(
                    owner.metaRepository,
                    preview.apiType,
                    preview.id,
                ).first(CoroutineAction(2, 21, null))
                Unit
            }
            1 -> {
                MetaRepository.cachedFlow(
                    owner.metaRepository,
                    preview.apiType,
                    preview.id,
                ).first(CoroutineAction(2, 22, null))
                Unit
            }
            2 -> {
                MetaRepository.cachedFlow(
                    owner.metaRepository,
                    preview.apiType,
                    preview.id,
                ).first(CoroutineAction(2, 23, null))
                Unit
            }
            3 -> {
                // Progress is looked up by the id part before the first colon; an id without a
                // colon is used whole.
                val flow = (owner.watchProgressRepository).observeByPrefix(preview.id.substringBefore(":"))
                // Waits only for the first emission and discards it.
                flow.first()
                Unit
            }
            4 -> ApiKeyField.syncPreview(owner, preview)
            5 -> {
                MetaRepository.cachedFlow(
                    owner.metaRepository,
                    preview.apiType,
                    preview.id,
                ).first(CoroutineAction(2, 24, null))
                Unit
            }
            else -> ApiKeyField.syncPreview(owner, preview)
        }
    }
}
