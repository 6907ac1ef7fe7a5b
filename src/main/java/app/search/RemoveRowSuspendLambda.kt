/*
 * Clears the stored discover selection for one catalog, using that catalog's key.
 */
package app.search

private class RemoveRowSuspendLambda(
    private val llama: SearchViewModel,
    private val pos: DiscoverCatalog
) {
    suspend fun run() {
        val catalogId = pos.key
        llama.discoverSelectionDataStore.clearSelection(catalogId)
    }
}
