/*
 * Wraps LazyVerticalGrid so callers may pass null for the fling behaviour and the overscroll
 * effect. Every other argument goes through unchanged, and the scroll position lives in the
 * caller's [state].
 */
package cards

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A vertical grid of cards: [content] in [columns] under [state], with its padding and gaps. A null
 * fling behaviour or overscroll effect takes the platform's default.
 */
@Composable
fun CardGrid(
    columns: GridCells,
    modifier: Modifier,
    state: LazyGridState,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    flingBehavior: FlingBehavior?,
    reverseLayout: Boolean,
    overscrollEffect: OverscrollEffect?,
    content: LazyGridScope.() -> Unit,
) {
    // The defaults are worked out here, during composition, because
    // ScrollableDefaults.flingBehavior() and rememberOverscrollEffect() are both composable calls.
    // A non-null argument skips its default. With reverseLayout true, the first item sits at the
    // bottom and scrolling starts there.
    LazyVerticalGrid(
        columns = columns,
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
        flingBehavior = flingBehavior ?: ScrollableDefaults.flingBehavior(),
        overscrollEffect = overscrollEffect ?: rememberOverscrollEffect(),
        content = content,
    )
}
