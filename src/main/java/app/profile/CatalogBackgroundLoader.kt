/*
 * Suspend block that loads a background only when the selection is a catalog entry and backgrounds
 * are enabled, passing its id to loadSelectedAndPreload. Any other selection does nothing.
 */
package app.profile

import com.sysalin.tv.domain.model.ProfileBackgroundSelection
import kotlinx.coroutines.CoroutineScope

class CatalogBackgroundLoader(
    val selection: ProfileBackgroundSelection,
    val viewModel: BellebexViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = (selection as? ProfileBackgroundSelection.Catalog)?.id
        if (id != null && viewModel.backgroundsEnabled.value) {
            viewModel.backgroundRepository.loadSelectedAndPreload(id)
        }
    }
}
