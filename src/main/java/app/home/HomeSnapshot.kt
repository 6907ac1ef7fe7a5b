package app.home

import com.sysalin.tv.domain.model.CatalogRow

/**
 * Home's rows as one rebuild found them, for StateUpdateCoroutine: the [sections] to show in order (catalog rows
 * that hold items and collections) and the row keys whose first page is still being fetched ([pending]).
 * Written from its uses; each rebuild is a new snapshot (not compared by value).
 */
class HomeSnapshot(
    val sections: List<HomeListItem>,
    val pending: Set<String>,
) {
    /** The catalog rows among [sections], in order. */
    val rows: List<CatalogRow> get() = sections.filterIsInstance<CatalogRowItem>().map { it.catalogRow }
}
