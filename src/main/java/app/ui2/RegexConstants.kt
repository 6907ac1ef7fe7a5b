@file:JvmName("RegexConstants")

package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.collections.immutable.ImmutableList
import carousel.CarouselModel

/*
 * Composables that the first commit's restart lambdas re-invoke (as RegexConstants.X) and that no
 * file draws. Worked out from their callers: each takes the arguments its caller passes, and as no
 * source draws it, it shows nothing.
 */

/**
 * The grid GridContentLambda restarts: its state, the item click, focus and blur callbacks, the
 * focus requester, the visible and active flags, the card spacing and the row index.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun Grid(
    state: CarouselModel,
    onItemClick: (Any?) -> Unit,
    onFocus: (Any?) -> Unit,
    onBlur: (Any?) -> Unit,
    focusRequester: FocusRequester,
    isVisible: Boolean,
    isActive: Boolean,
    cardSpacing: Float,
    rowIndex: Int,
    modifier: Modifier = Modifier,
) {
}

/**
 * The home hero header that HeaderContent draws for a Hero entry: its previews, the click, focus
 * and position callbacks, the focus requester, the ratings flag, a flag whose role no caller shows
 * (false at the one call), the poster width and the selected index.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun RenderHeader(
    items: ImmutableList<MetaPreview>,
    onItemClick: (MetaPreview) -> Unit,
    onItemFocus: (MetaPreview) -> Unit,
    onPositionChanged: (Int) -> Unit,
    focusRequester: FocusRequester?,
    showRatings: Boolean,
    unusedFlag: Boolean = false,
    posterWidth: Float,
    selectedIndex: Int,
    modifier: Modifier,
) {
}
