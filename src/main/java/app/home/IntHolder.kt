package app.home

/**
 * The modern home's cursor: the [key] of the selected row and the [index] of its selected card (SelectionResolver);
 * [value] is the page a pager last settled on (app.ui.SwitchLambda2 kind 10).
 */
class IntHolder(var key: String? = null, var index: Int = 0) {
    var value: Int? = null
}
