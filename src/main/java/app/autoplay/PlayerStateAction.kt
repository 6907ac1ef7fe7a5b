/*
 * Maps an integer kind to one view-model action: kinds 0 and 1 send fetch events, 2 reveals more
 * items, and 3 or any other value returns a localized string.
 */
package app.autoplay

import com.richflix.tv.R
import kotlinx.coroutines.flow.update

class PlayerStateAction(
    private val viewModel: StreamsViewModel,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                viewModel.onEvent(FetchFailure)
            }
            1 -> {
                viewModel.onEvent(FetchRetry)
            }
            2 -> {
                val currentState = viewModel.uiState.value
                val allItems = viewModel.allItems
                // With 250 of 300 shown, nextCount is min(350, 300) = 300; when every item is
                // already shown, no update runs.
                val hasMoreItems = currentState.visibleItems.size < allItems.size
                if (hasMoreItems) {
                    // Show up to 100 more items.
                    val nextCount = minOf(currentState.visibleItems.size + 100, allItems.size)
                    viewModel.uiState.update { state ->
                        state.copy(visibleItems = allItems.subList(0, nextCount))
                    }
                }
            }
            3 -> {
                return viewModel.context.getString(R.string.stream_embedded_group)
            }
            else -> {
                return viewModel.context.getString(R.string.stream_embedded_fallback_name)
            }
        }
        // Kinds 0 to 2 end here and return Unit.
        return Unit
    }
}
