package app.home

import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The rows part of home's screen state: the catalog rows shown ([items]), the classic list's [rows], the hero's
 *  items and the grid's items. */
data class HomeRows(
    val items: List<CatalogRow> = emptyList(),
    val rows: List<HomeListItem> = emptyList(),
    val heroItems: List<MetaPreview> = emptyList(),
    val gridItems: List<HeroBase> = emptyList(),
)

/** A build of home's rows as StateUpdateCoroutine compares and publishes it. */
data class HomeRowsState(val state: HomeRows)

/**
 * The view model's shown rows as StateUpdateCoroutine reads and replaces them (its mutableBackdropState): the
 * rows part of the screen state [uiState], so what it reads is what the screen shows.
 */
class HomeRowsHolder(private val uiState: MutableStateFlow<HomeUiState>) {
    var value: HomeRowsState
        get() = uiState.value.let { HomeRowsState(HomeRows(it.catalogRows, it.rows, it.heroItems, it.gridItems)) }
        set(built) {
            val rows = built.state
            uiState.update {
                it.copy(catalogRows = rows.items, rows = rows.rows, heroItems = rows.heroItems, gridItems = rows.gridItems)
            }
        }
}
