package app.account

/** A lazy list's key callback (app.ui.detail.MultiLambda kind 1): the selector's key at an index, [app.items.IndexedKeyLambda]. */
typealias ItemKeyLambda = app.items.IndexedKeyLambda
