package app.ui.detail

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/** Puts [listState] back at the saved item [index] and scroll [offset] (DetailScreenKt.checkAndLaunchFetch). */
class NavigatorScopeImpl(private val index: Int, private val offset: Int, private val listState: LazyListState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(index, offset)
    }
}
