package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Ref

/*
 * The item contents that GenreListBuilder's genre list (variant 0) adds. Worked out from that
 * caller alone: each takes the arguments the builder passes, and as no file draws them, they show
 * nothing.
 */

/** The optional leading "all" entry: the builder's title, its select callback and focus requester. */
class AllGenresItem(
    val title: String,
    val onSelect: Function1<*, *>,
    val focusRequester: FocusRequester,
    val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
    }
}

/** One genre row, by its index into [items]; [row] is the position offset the "all" entry adds. */
class GenreRowItem(
    val items: List<*>,
    val row: Ref.IntRef,
    val title: String,
    val onSelect: Function1<*, *>,
    val focusRequester: FocusRequester,
    val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
    }
}
