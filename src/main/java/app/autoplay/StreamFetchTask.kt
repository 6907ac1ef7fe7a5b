/*
 * Starts a stream fetch for the view model's season and episode, reading sources from the UI state
 * at call time and passing the selected ids as a set, so duplicates collapse.
 */
package app.autoplay

import com.sysalin.tv.data.local.AutoplaySettings
import coroutines.SettingsNavLambda
import kotlinx.coroutines.CoroutineScope

class StreamFetchTask(
    private val viewModel: StreamsViewModel,
    private val source: AutoplaySettings,
    private val selectedIds: List<String>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.streamPreparer.fetchStreams(
            viewModel.uiState.value.sources,
            viewModel.season,
            viewModel.episode,
            source,
            selectedIds.toSet(),
            SettingsNavLambda(viewModel, 16)
        )
    }
}
