package lists

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

object Lists {
    /**
     * A scrollable list (app.config.DispatchingLambda kind 3) scrolled by [listState]; [model] and
     * [state] have no member to show, so it holds no rows.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ScrollableList(listState: LazyGridState, model: ListModel, state: State<*>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { LazyVerticalGrid(columns = GridCells.Fixed(1), state = listState) {} }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
