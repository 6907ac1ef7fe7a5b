package app.search

import com.sysalin.tv.domain.model.DiscoverLocation
import kotlinx.coroutines.flow.update

/** Written from its caller (SearchEffectsCollector kind 2): takes the discover location and, unless it is off, loads the discover rows. */
class DiscoverLocationUpdater(private val viewModel: SearchViewModel) : suspend (DiscoverLocation) -> Unit {
    override suspend fun invoke(location: DiscoverLocation) {
        viewModel.mutableUiState.update { it.copy(discoverLocation = location) }
        if (location != DiscoverLocation.OFF) viewModel.loadHomeRows()
    }
}
