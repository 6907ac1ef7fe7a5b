/*
 * Suspending block that asks the focus requester for focus once the state has content: a channel
 * lineup in mode 0, or recommendation items in any other mode.
 */
package app.account

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

import app.recommendations.RecommendationsState

import kotlinx.coroutines.CoroutineScope

class StateCheckCoroutine(
    val mode: Int,
    val check: FocusRequester,
    val state: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(cs: CoroutineScope) {
        when (mode) {
            0 -> {
                val ui = state.value as ChannelsUiState
                // runCatching swallows the exception requestFocus throws if the requester is not
                // attached to a composable yet.
                if (ui.lineup != null) runCatching { check.requestFocus() }
            }
            else -> {
                val ui = state.value as RecommendationsState
                if (ui.items.isNotEmpty()) runCatching { check.requestFocus() }
            }
        }
    }
}
