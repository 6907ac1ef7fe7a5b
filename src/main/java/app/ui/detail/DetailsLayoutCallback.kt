package app.ui.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope

/**
 * onGloballyPositioned callback of the detail page's list: keeps the list's height in pixels in
 * [anchorState]. [kind] is the selector its one caller passes (0).
 */
class DetailsLayoutCallback(
    val navigator: StateHolder,
    val scope: CoroutineScope,
    val anchorState: MutableIntState,
    val listState: LazyListState,
    val density: Density,
    val kind: Int,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        anchorState.intValue = coordinates.size.height
    }
}
