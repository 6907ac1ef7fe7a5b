package app.ui.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

/**
 * Back on the detail page from a company, network or collection page (launchLoadIfReady): puts the
 * list back at the first visible item and offset that applyCompanyState/applyCollectionState saved.
 */
class CompanyCollectionLoader(
    private val firstIndex: Int,
    private val scrollOffset: Int,
    private val isCompany: Boolean,
    private val controller: LazyListState,
    private val sectionIndex: MutableIntState,
    private val sectionCount: MutableIntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.scrollToItem(firstIndex, scrollOffset)
    }
}
