/*
 * Runs one search action chosen by kind: 0 waits 350 ms and then updates the view model's query, 1
 * to 3 record the query in search history, and any other value writes the trimmed query on the
 * history store's dispatcher.
 */
package app.search

import app.coroutines2.ComposeUtils
import com.sysalin.tv.data.local.PreferenceWriteLambda
import com.sysalin.tv.data.local.SearchHistoryStore
import kotlinx.coroutines.delay

class SearchCatalogTask(
    private val viewModel: SearchViewModel,
    private val query: String,
    private val kind: Int
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                // Cancelling the task during this delay leaves the query unchanged.
                delay(350)
                viewModel.updateQuery(query)
            }

            1, 2, 3 -> viewModel.searchHistoryDataStore.recordQuery(8, query)

            else -> {
                val store = viewModel.searchHistoryDataStore
                val trimmed = query.trim()
                // Blank queries are not stored
                if (trimmed.isNotEmpty()) {
                    ComposeUtils.runOn(
                        SearchHistoryStore.dispatcher(store),
                        PreferenceWriteLambda(4, store, trimmed)
                    )
                }
            }
        }
    }
}
