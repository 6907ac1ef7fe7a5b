package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.bridge.updateChangedFlags
import app.home.ContentItem
import com.sysalin.tv.domain.model.ContinueWatchingCardStyle

/**
 * ContinueWatchingSection's restart lambda: recomposing the scope calls it again with the same
 * arguments. [kind] is 1 when it was registered for an empty list, 0 otherwise; both call alike.
 */
class ContinueWatchingSectionRecomposer(
    private val items: List<ContentItem>,
    private val onItemClick: (ContentItem) -> Unit,
    private val onItemDetails: (ContentItem) -> Unit,
    private val onRemoveItem: (ContentItem) -> Unit,
    private val onItemPrimaryAction: (ContentItem) -> Unit,
    private val flagActive: Boolean,
    private val onItemFlagAction: (ContentItem) -> Unit,
    private val modifier: androidx.compose.ui.Modifier,
    private val title: String?,
    private val focusIndex: Int,
    private val onItemFocused: (ContentItem) -> Unit,
    private val showBottomBar: Boolean,
    private val showHeroArt: Boolean,
    private val restoredPositions: Map<*, *>?,
    private val focusRequester: androidx.compose.ui.focus.FocusRequester?,
    private val lazyListState: androidx.compose.foundation.lazy.LazyListState,
    private val focusedIndexState: androidx.compose.runtime.MutableIntState,
    private val cardWidth: Float,
    private val cardHeight: Float,
    private val cardStyle: ContinueWatchingCardStyle,
    private val cornerRadius: Float,
    private val textStyle: androidx.compose.ui.text.TextStyle?,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ContinueWatchingSection(items, onItemClick, onItemDetails, onRemoveItem, onItemPrimaryAction, flagActive,
            onItemFlagAction, modifier, title, focusIndex, onItemFocused, showBottomBar, showHeroArt, restoredPositions,
            focusRequester, lazyListState, focusedIndexState, cardWidth, cardHeight, cardStyle, cornerRadius, textStyle,
            composer, updateChangedFlags(changed or 1), defaults)
    }
}
