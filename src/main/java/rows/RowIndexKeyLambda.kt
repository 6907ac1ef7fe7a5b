package rows

/** A lazy list's key at an index (app.ui.CatalogContentBuilder kind 26): the same key callback as [grid.IndexKeyLambda]. */
typealias RowIndexKeyLambda = grid.IndexKeyLambda
