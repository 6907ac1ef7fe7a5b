package app.home

/** The modern home's cursor: the [key] of the selected row and the [index] of its selected card (SelectionResolver). */
class IntHolder(var key: String? = null, var index: Int = 0)
