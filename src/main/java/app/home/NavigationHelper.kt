package app.home

import com.sysalin.tv.domain.model.Addon
import kotlinx.coroutines.flow.update

/** Loading and clearing home's rows for HomeFlowCollector. */
object NavigationHelper {
    /** Worked out from its name: the catalogs of [addons] load into home's rows (every one again with [forceRefresh]). */
    fun loadRows(viewModel: HomeViewModel, addons: List<Addon>, forceRefresh: Boolean) {
        viewModel.loadAddonCatalogs(addons, forceRefresh)
    }

    /** Worked out from its name: home shows no catalog rows until they load again. */
    fun clearRows(viewModel: HomeViewModel) {
        viewModel.mutableUiState.update { it.copy(catalogRows = emptyList(), gridItems = homeGridItems(emptyList<HomeListItem>(), it)) }
    }
}

/** Worked out from its name: home's sections (hero, continue watching, up next, upcoming, catalog rows) show nothing until they load again. */
fun resetHomeSections(viewModel: HomeViewModel) {
    viewModel.mutableUiState.update {
        it.copy(
            catalogRows = emptyList(),
            rows = emptyList(),
            gridItems = emptyList(),
            heroItems = emptyList(),
            continueWatchingItems = emptyList(),
            nextUpItems = emptyList(),
            upcomingItems = emptyList(),
        )
    }
}
