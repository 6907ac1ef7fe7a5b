package app.ui.settings

import app.catalog.CatalogIdle
import app.home.HomeViewModel
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.coroutines.flow.first

/** The settings API-key row; its static members are the home item actions stored here in the first commit. */
class ApiKeyField {
    companion object {
        /** Saves [preview] to the library. */
        @JvmStatic
        fun saveItem(viewModel: HomeViewModel, preview: MetaPreview) {
            viewModel.libraryRepository.saveItem(preview)
        }

        /** Removes [preview] from the library. */
        @JvmStatic
        fun removeItem(viewModel: HomeViewModel, preview: MetaPreview) {
            viewModel.libraryRepository.removeItem(preview)
        }

        /** Asks the addons for [preview]'s meta again (dropping the cached copy) and waits for the first answer. */
        @JvmStatic
        suspend fun syncPreview(owner: HomeViewModel, preview: MetaPreview): Any? {
            owner.metaRepository.fetchFlow(preview.apiType, preview.id).first { it !is CatalogIdle }
            return Unit
        }
    }
}
