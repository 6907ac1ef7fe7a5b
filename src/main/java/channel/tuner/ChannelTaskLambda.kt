package channel.tuner

import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.CatalogDescriptor
import com.sysalin.tv.domain.model.skipStep
import com.sysalin.tv.domain.model.supportsExtra
import json.ItemTypeMapper
import app.privavia.PrivaViaHttpVerb
import app.privavia.ListState
import app.privavia.PrivaViaAuthScope
import app.privavia.PrivaViaIncompleteResponseException
import app.privavia.SyncDependencies
import home.HomeScreen
import app.catalog.CatalogLoaded
import app.search.SearchViewModel as CatalogViewModel

internal class ChannelTaskLambda {

    /**
     * Removes a static list. On success [listId] is dropped from the items of
     * [currentState] and [key] from its ids and names. Throws
     * [IllegalArgumentException] when the list is not in [currentState] and
     * [PrivaViaIncompleteResponseException] when the server does not confirm the delete.
     */
    suspend fun removeFromList(
        scope: PrivaViaAuthScope,
        listId: Long,
        key: String,
        currentState: ListState,
        deps: SyncDependencies
    ): ListState {
        // Checked before the request, so a missing list fails with IllegalArgumentException and no
        // DELETE is sent.
        require(currentState.lists.any { it.id == listId }) {
            "This static list is no longer available"
        }
        val path = "/lists/$listId"
        val response = deps.privaViaApi.request(PrivaViaHttpVerb.DELETE, path, emptyMap(), "", scope, emptySet())
        // 204 (empty body) is the success signal. Otherwise the body must be
        // success=true with the matching id.
        val accepted = response.code == 204 ||
                run {
                    val obj =
                        ItemTypeMapper.toObject(
                            ItemTypeMapper.parseBody(response.body)
                        )
                    val success = ItemTypeMapper.getBool("success", obj)
                    // A missing or false "success" counts as rejection, and so does a confirmed id
                    // for a different list.
                    success == true && ItemTypeMapper.getLongOrNull(obj, "id") == listId
                }
        if (!accepted) throw PrivaViaIncompleteResponseException()
        // The list is matched by listId in items but by key in ids and names, so both must refer
        // to the same list.
        return currentState.copy(
            lists =
                currentState.lists.filterNot { it.id == listId },
            ids = currentState.ids - key,
            names = currentState.names - key
        )
    }

    /**
     * Search-mode catalog scan of one catalog of [addon]: fetches the first page
     * for [query] and adds matching results as they arrive. Results are ignored
     * once [generation] no longer matches the view model's current search.
     */
    private suspend fun searchCatalog(
        viewModel: CatalogViewModel,
        addon: Addon,
        descriptor: CatalogDescriptor,
        query: String,
        generation: Long
    ) {
        val skipSupported = descriptor.supportsExtra("skip")
        val pageSize = descriptor.skipStep()

        // initialSkip is 0, so only the first page is scanned; later pages are not requested here.
        viewModel.catalogRepository.fetchCatalog(
            addon.baseUrl,
            addon.id,
            addon.displayName,
            descriptor.id,
            descriptor.name,
            descriptor.apiType,
            skip = 0,
            pageSize,
            mapOf("search" to query),
            skipSupported,
            HomeScreen.SEARCH
        ).collect { result ->
            if (generation != viewModel.requestGeneration) return@collect
            for (meta in (result as? CatalogLoaded)?.data?.items.orEmpty()) {
                val ids = meta.imdbId.orEmpty()
                // Blank imdbIds are skipped. The seen-set add runs last, so a non-matching meta
                // never marks its id as seen and duplicates are dropped.
                if (
                    ids.isNotBlank() &&
                    meta.name.lowercase().contains(query) &&
                    viewModel.seenSearchIds.add(ids)
                ) {
                    viewModel.mapMetaToItem(meta, meta.type, addon.displayName)?.let {
                        viewModel.searchResultsBuilder.add(it)
                    }
                }
            }
            // Publishes a fresh snapshot after every emitted page, not only at the end.
            viewModel.searchResults = viewModel.searchResultsBuilder.toList()
        }
    }

}
