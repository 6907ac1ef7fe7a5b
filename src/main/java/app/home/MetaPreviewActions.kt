/*
 * Runs one suspend action for a single meta preview, chosen by mode. Modes 0, 1, 2 and 5 wait on
 * the cached meta flow for the first event that a numbered CoroutineAction accepts. Mode 3 waits
 * for the first watch-progress emission under the id's prefix. Mode 4 and every other mode
 * delegate to ApiKeyField.syncPreview.
 */
package app.home

import app.ui.CoroutineAction
import app.ui.settings.ApiKeyField
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.coroutines.flow.first

internal class MetaPreviewActions(
    private val mode: Int,
    private val owner: HomeViewModel,
    private val preview: MetaPreview,
) {
    suspend fun run(): Any? {
        return when (mode) {
            0 -> {
                owner.metaRepository.cachedFlow(preview.apiType, preview.id).first { CoroutineAction(21).invoke(it) == true }
                // The matched event is discarded, because the call only waits for it.
                Unit
            }
            1 -> {
                owner.metaRepository.cachedFlow(preview.apiType, preview.id).first { CoroutineAction(22).invoke(it) == true }
                Unit
            }
            2 -> {
                owner.metaRepository.cachedFlow(preview.apiType, preview.id).first { CoroutineAction(23).invoke(it) == true }
                Unit
            }
            3 -> {
                // substringBefore keeps the whole id when it has no colon, so "abc:1:2" becomes
                // "abc" and "abc" stays "abc".
                val flow = (owner.watchProgressRepository).observeByPrefix(preview.id.substringBefore(":"))
                flow.first()
                Unit
            }
            4 -> ApiKeyField.syncPreview(owner, preview)
            5 -> {
                owner.metaRepository.cachedFlow(preview.apiType, preview.id).first { CoroutineAction(24).invoke(it) == true }
                Unit
            }
            else -> ApiKeyField.syncPreview(owner, preview)
        }
    }
}
