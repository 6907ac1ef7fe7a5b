/*
 * Runs one of several view-model actions on a single argument, chosen by handlerIndex. Indexes 0
 * and 4 both set the active profile id, and index 3 and every index not listed remove an item.
 */
package app.home

import app.ui.settings.ApiKeyField
import com.sysalin.tv.domain.model.MetaPreview

private class HomeActionHandler(
    private val viewModel: HomeViewModel,
    private val handlerIndex: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The cast in each branch throws ClassCastException if the argument has the wrong type.
        when (handlerIndex) {
            0 -> this.viewModel.activeProfileId = p1 as String?

            1 -> this.viewModel.loadPendingCatalog(p1 as String)

            2 -> ApiKeyField.saveItem(this.viewModel, p1 as MetaPreview)

            3 -> ApiKeyField.removeItem(this.viewModel, p1 as MetaPreview)

            4 -> this.viewModel.activeProfileId = p1 as String?

            else -> ApiKeyField.removeItem(this.viewModel, p1 as MetaPreview)
        }
    }
}
