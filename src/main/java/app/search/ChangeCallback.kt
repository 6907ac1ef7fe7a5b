package app.search

import androidx.compose.runtime.MutableState

/**
 * A picked suggestion or recent search (SearchScreenContent kinds 0 and 1): it becomes the query, which
 * [onSearch] then submits. Built over a [state] (ScreenContentLambda3 case 1, the recent searches' last callback),
 * the value goes to that state.
 */
class ChangeCallback private constructor(
    val viewModel: SearchViewModel?,
    val onSearch: Function1<*, *>?,
    val state: MutableState<*>?,
    val kind: Int,
) : (Any?) -> Unit {
    constructor(viewModel: SearchViewModel, onSearch: Function1<*, *>, kind: Int) : this(viewModel, onSearch, null, kind)

    constructor(state: MutableState<*>, kind: Int) : this(null, null, state, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (state != null) {
            (state as MutableState<Any?>).value = value
            return
        }
        viewModel!!.onEvent(QueryChanged(value as String))
        (onSearch as (Any?) -> Any?).invoke(value)
    }
}
