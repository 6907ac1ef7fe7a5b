package app.ui

import app.library.ui.FilterOption2
import app.search.DiscoverOption

/**
 * A dropdown row's click (app.library.ui.DropdownMenuContent), written from its uses: hands the picked option's value
 * to [onSelect]; kind 17 a library FilterOption2, kind 27 a DiscoverOption (as DiscoverScreens' menu did).
 */
class DispatchLambda(private val onSelect: Function1<*, *>, private val option: Any?, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        17 -> (onSelect as (String) -> Any?)((option as FilterOption2).value)
        27 -> (onSelect as (String) -> Any?)((option as DiscoverOption).value)
        else -> throw IllegalArgumentException("DispatchLambda kind $kind")
    }
}
