/*
 * Fills a lazy list with one item per stream. Keys come from an IndexedInvoker over a
 * StreamItemLambda built on groupKeys, content types come from GridSpan, and each row's content
 * comes from a RouteBuilder that holds every display setting and click handler.
 */
package app.autoplay

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.library.ui.IndexedInvoker
import app.util.castTo
import app.settings.StreamInfoStyle as BadgePosition
import app.ui.detail.StreamItemLambda
import app.ui.settings.GridSpan
import com.sysalin.tv.domain.model.Stream

class StreamListContent(
    private val items: List<Stream>,
    private val groupKeys: List<String>,
    private val showHeader: Boolean,
    private val isCompact: Boolean,
    private val theme: BadgePosition,
    private val selectable: Boolean,
    private val onClick: (Stream) -> Unit,
    private val isSelected: Boolean,
    private val columns: Int,
    private val listState: androidx.compose.ui.focus.FocusRequester,
    private val labels: Map<String, Any>,
    private val style: androidx.compose.runtime.MutableState<Boolean>,
    private val title: String?,
    private val badges: List<String>,
    private val onLongClick: (Stream) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        val groupKeyOf = StreamItemLambda(groupKeys, 3, 0)
        // Compose needs item keys to be unique across the list, and a duplicate key throws at
        // runtime.
        val keyOf = IndexedInvoker(groupKeyOf, items, 29) as (Int) -> Any
        val contentTypeOf: (Int) -> Any? = GridSpan(items, 8)
        val routeBuilder = RouteBuilder(items, showHeader, isCompact, theme, selectable, onClick, isSelected, columns, items, listState, labels, groupKeys, style, title, badges, onLongClick)
        // Because count is items.size, the key, content-type and content functions are only called
        // with indices 0 until items.size.
        lazyListScope.items(
            count = items.size,
            key = keyOf,
            contentType = contentTypeOf,
            itemContent = composableLambdaInstance(2039820996, true, routeBuilder).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>()
        )
    }

}
