package app.home

/** A catalog row's item callback (app.ui.CollectionEditorLambda kind 2, [kind] 1 over [action]), handed in only. */
class RowItemCallback(val kind: Int, val action: Function3<*, *, *, *>)
