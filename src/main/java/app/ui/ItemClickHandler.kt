package app.ui

/**
 * Click action of one row of a string list: hands the row's [item] to [onClick]. Every [variant]
 * does the same.
 */
class ItemClickHandler(
    val item: String,
    val variant: Int,
    val onClick: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
