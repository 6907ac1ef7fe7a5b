package app.catalog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester

/**
 * One row of the plain list that GenreListBuilder (variant 1) builds, by its index into [items].
 * Worked out from that caller alone: it takes the arguments the builder passes (the list twice,
 * as the builder hands it), and as no file draws the row, it shows nothing.
 */
class ListRowItem(
    val items: List<*>,
    val title: String,
    val flag: Boolean,
    val rows: List<*>,
    val focusRequester: FocusRequester,
    val onSelect: Function1<*, *>,
    val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
    }
}
