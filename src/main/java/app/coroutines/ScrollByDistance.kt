package app.coroutines

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

/** Scrolls [state] by [distance] pixels and returns when the scroll has ended (QueryCollector). */
suspend fun scrollByDistance(state: LazyListState, distance: Int) {
    state.animateScrollBy(distance.toFloat())
}
