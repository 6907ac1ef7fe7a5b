/*
 * Turns a query string into a RemoveRecentSearch event for the view model; every mode value sends
 * the same event.
 */
package app.search

import kotlin.Unit

class QueryCallback(
    private val viewModel: SearchViewModel,
    private val mode: Int
) : (String) -> Unit {
    override fun invoke(query: String) {
        when (mode) {
            0 -> viewModel.onEvent(RemoveRecentSearch(query))
            else -> viewModel.onEvent(RemoveRecentSearch(query))
        }
    }
}
