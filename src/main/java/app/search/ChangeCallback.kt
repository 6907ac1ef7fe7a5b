package app.search

/**
 * A picked suggestion or recent search (SearchScreenContent kinds 0 and 1): it becomes the query, which
 * [onSearch] then submits.
 */
class ChangeCallback(
    val viewModel: SearchViewModel,
    val onSearch: Function1<*, *>,
    val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        viewModel.onEvent(QueryChanged(value as String))
        (onSearch as (Any?) -> Any?).invoke(value)
    }
}
