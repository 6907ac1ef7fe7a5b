/*
 * Stores the value it is resumed with, sets the top bit of stateBits through Int.MIN_VALUE, and
 * then calls viewModel.loadCatalogs again; the row fields are only held here.
 */
package app.search

import java.util.ArrayList

private class CatalogLoadContinuation(
    private val viewModel: SearchViewModel
) {
    var result: Any? = null
    var loadedRows: ArrayList<Any?>? = null
    var rows: List<Any?>? = null
    var pendingRows: ArrayList<Any?>? = null
    var stateBits: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        stateBits = stateBits or Int.MIN_VALUE
        return viewModel.loadCatalogs()
    }
}
