@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.Modifier
import androidx.tv.material3.Text

/**
 * One item of a lazy grid (app.ui.detail.MultiLambda kind 16), written from its use; no line names its items'
 * type, so it shows the item's text: a click hands the item to [onRecoverToLatest], a long click to
 * [onRegenerate]. [parentKey] and [childrenByParent] are taken as the lambda passes them.
 */
class GridItemContent(
    private val items: List<*>,
    @Suppress("unused") private val parentKey: String,
    @Suppress("unused") private val childrenByParent: Map<*, *>,
    private val onRecoverToLatest: (Any?) -> Any?,
    private val onRegenerate: (Any?) -> Any?,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    private fun content(index: Int): @Composable () -> Unit = {
        val item = items[index]
        Text(item.toString(), Modifier.combinedClickable(onLongClick = { onRegenerate(item) }, onClick = { onRecoverToLatest(item) }))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        composer.startReplaceGroup(index)
        (content(index) as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
        composer.endReplaceGroup()
    }
}
