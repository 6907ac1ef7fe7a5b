package app.ui.detail

import com.sysalin.tv.domain.model.SavedLibraryItem
import kotlinx.coroutines.flow.update

/**
 * What DistinctLatestCollector hands each library value to (the first commit names it StateFlowUpdater, a name the
 * page's settings updater holds): kind 2 marks the title saved while its saved item exists, any other kind while the
 * flag is true.
 */
class LibraryMarkUpdater(
    private val kind: Int,
    private val owner: DetailViewModel,
    private val continuation: Any?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val saved = if (kind == 2) (value as SavedLibraryItem?) != null else value as Boolean
        owner.uiState.update { it.copy(isInLibrary = saved) }
    }
}
