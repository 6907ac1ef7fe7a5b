/*
 * Composes one poster card for each lazy-list index from a list of previews. It picks a focus
 * requester for the card and marks it focused using an id set chosen by device type. It then hands
 * PosterCard remembered handlers for click, long click and focus, so each is recreated only when
 * its inputs change.
 */
package app.ui.catalog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import app.ui.common.ClickAction
import com.sysalin.tv.domain.model.ContentType
import app.ui2.PosterCard
import app.ui2.PosterCardStyle
import com.sysalin.tv.domain.model.MetaPreview

class PreviewItemContent(
    private val items: List<MetaPreview>,
    private val selectedId: String,
    private val selectedState: FocusRequester,
    private val firstItemState: FocusRequester,
    private val itemStates: MutableMap<Int, FocusRequester>,
    private val deviceType: Pair<ContentType?, *>,
    private val tvFocusIds: Set<String>,
    private val phoneFocusIds: Set<String>,
    private val onClick: (MetaPreview) -> Unit,
    private val style: PosterCardStyle,
    private val onLongClick: (MetaPreview) -> Unit,
    private val onFocus: (Int) -> Unit,
    private val index: Int,
    private val focusState: MutableState<Boolean>,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val isSelected = item.id == selectedId
        // The selected item takes priority over index 0, and any other index gets a requester that
        // is created once and cached in itemStates.
        val requester = when {
            isSelected -> selectedState
            index == 0 -> firstItemState
            else -> itemStates.getOrPut(index) { FocusRequester() }
        }
        // A TV device type checks tvFocusIds, and any other or null type checks phoneFocusIds.
        val isFocused = if (deviceType.first == ContentType.TV) item.id in tvFocusIds else item.id in phoneFocusIds
        val openDetail = remember(onClick, item) { ClickAction(onClick, item, 5) }
        val openActions = remember(onLongClick, item) { ClickAction(onLongClick, item, 6) }
        // this.index is the constructor value, separate from the item index parameter, and both go
        // to the focus handler.
        val focusCallback = remember(onFocus, index, isSelected, this.index, focusState, onDismiss) {
            ListEditMode(onFocus, index, isSelected, this.index, onDismiss, focusState)
        }
        PosterCard(
            item,
            openDetail,
            null,
            style,
            true,
            false,
            isFocused,
            requester,
            null,
            null,
            null,
            openActions,
            focusCallback
        )
    }
}
