package app.ui.catalog

/** A lazy grid's key callback (app.ui.detail.MultiLambda kind 16): the grid's key at an index, [grid.IndexKeyLambda]. */
typealias CreateLambda = grid.IndexKeyLambda
