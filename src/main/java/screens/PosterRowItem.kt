/*
 * Renders one poster card of a lazy row by index, casting the item to MetaPreview and showing it
 * through PosterCard. Clicking the card calls the optional callback with that same item. Only the
 * card at index 0 gets the row's focus requester, so moving focus to the row lands on the first
 * card.
 */
package screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import app.ui2.PosterCard
import app.ui2.PosterCardStyle
import com.sysalin.tv.domain.model.MetaPreview

/** A poster row's card at an index (ComposeLambda kind 6); clicking it hands the item to [onClick]. */
class PosterRowItem(
    private val items: List<*>,
    private val onClick: Function1<*, *>?,
    private val extras: List<*>?,
    private val rowRequester: FocusRequester?,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // An entry that is not a MetaPreview throws ClassCastException here.
        val item = items[index] as MetaPreview
        // Only bit 0 of changed is passed on to the body; the other bits are cleared.
        val content: @Composable () -> Unit = {
            PosterCard(item, { (onClick as Function1<Any?, Any?>?)?.invoke(item) }, cardStyle = PosterCardStyle(0f, 0f, 0f, 0f, 0f, 31),
                focusRequester = if (index == 0) rowRequester else null)
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
